package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralredor.mguitarlessonm.VideoViewActivity;

import app.resources.ViewIds;
import app.util.g_2;
import h.j.b.c;
import h.j.b.d_2;

/**
 * The argument must be a non-null VideoViewActivity but is only checked. Views are looked up
 * through the target's this$0.
 */
public final class VideoViewVisibility extends d_2 implements h.j.a.b {
    // 0 shows the no-internet text and hides the spinner, 1 hides the text
    public final int kind;
    public final Object target;

    public VideoViewVisibility(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object o) {
        switch (this.kind) {
            case 0: {
                if ((VideoViewActivity) o == null) {
                    c.a("it");
                    throw null;
                }
                TextView textView = (TextView) ((VideoViewHost) this.target).this$0.findCachedViewById(ViewIds.tvNoInternetVideoView);
                if (textView != null) {
                    textView.setVisibility(0);
                }
                ProgressBar spinKitView = (SpinKitView) ((VideoViewHost) this.target).this$0.findCachedViewById(ViewIds.spin_kit_video_view);
                c.a(spinKitView, "spin_kit_video_view");
                // Hiding the spinner with GONE leaves only the no-internet message visible.
                spinKitView.setVisibility(8);
                return g_2.a;
            }
            // Case 1 hides only the text and leaves the spinner's visibility as it is.
            case 1: {
                if ((VideoViewActivity) o == null) {
                    c.a("it");
                    throw null;
                }
                TextView textView = (TextView) ((VideoViewHost) this.target).this$0.findCachedViewById(ViewIds.tvNoInternetVideoView);
                if (textView != null) {
                    textView.setVisibility(8);
                }
                return g_2.a;
            }
            default:
                // Any other kind throws a NullPointerException.
                throw null;
        }
    }
}
