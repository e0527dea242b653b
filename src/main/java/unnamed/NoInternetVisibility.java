package unnamed;

import android.view.View;
import android.widget.TextView;

import app.resources.ViewIds;
import app.ads.listeners.NetworkStateAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One callback type for two behaviours selected by kind. It returns Unit after toggling the view.
 */
public final class NoInternetVisibility extends Lambda<Unit> implements Function1<Object, Unit> {
    // 0 shows the no-internet text, 1 hides it
    public final int kind;
    public final NetworkStateAction target;

    public NoInternetVisibility(int kind, NetworkStateAction target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object o) {
        switch (this.kind) {
            case 0: {
                // A null LessonFragment throws instead of changing the view.
                if (o == null) {
                    Intrinsics.checkNotNullParameter(o, "it");
                    throw null;
                }
                TextView textView = (TextView) this.target.fragment.findCachedViewById(ViewIds.tvNoInternet);
                // If the cached lookup yields null, the visibility is left unchanged.
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                if (o == null) {
                    Intrinsics.checkNotNullParameter(o, "it");
                    throw null;
                }
                TextView textView = (TextView) this.target.fragment.findCachedViewById(ViewIds.tvNoInternet);
                if (textView != null) {
                    // GONE rather than INVISIBLE, so the hidden text takes no layout space.
                    textView.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
