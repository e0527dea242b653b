/*
 * Toggles the video screen's no-internet message as a one-argument Kotlin function, with kind
 * choosing the direction. Kind 0 shows the message and hides the loading spinner, while kind 1
 * only hides the message. Every handled call returns Unit, and any other kind throws.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

import app.resources.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The argument must be a non-null VideoViewActivity but is only checked. Views are looked up
 * through the target's activity.
 */
public final class VideoViewVisibility extends Lambda<Unit> implements Function1<Object, Unit> {
    // 0 shows the no-internet text and hides the spinner, 1 hides the text
    public final int kind;
    public final VideoViewHost target;

    public VideoViewVisibility(int kind, VideoViewHost target) {
        // Arity one, matching Function1.
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object o) {
        switch (this.kind) {
            case 0: {
                if (o == null) {
                    // This call throws on the null, so the throw below is not reached.
                    Intrinsics.checkNotNullParameter(o, "it");
                    throw null;
                }
                TextView textView = (TextView) this.target.activity.findCachedViewById(ViewIds.tvNoInternetVideoView);
                // A missing text view is skipped silently.
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                SpinKitView spinKitView = (SpinKitView) this.target.activity.findCachedViewById(ViewIds.spin_kit_video_view);
                // Unlike the text view, the spinner must exist: a null lookup throws here.
                Intrinsics.checkNotNullExpressionValue(spinKitView, "spin_kit_video_view");
                spinKitView.setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            case 1: {
                if (o == null) {
                    Intrinsics.checkNotNullParameter(o, "it");
                    throw null;
                }
                TextView textView = (TextView) this.target.activity.findCachedViewById(ViewIds.tvNoInternetVideoView);
                if (textView != null) {
                    // The spinner is left as it was.
                    textView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            default:
                // Throwing null raises a NullPointerException.
                throw null;
        }
    }
}
