package unnamed;

import android.widget.TextView;

import app.resources.ViewIds;
import core.lessons.ui.network.NetworkState;
import app.ads.listeners.NetworkStateAction;
import app.util.g_2;
import h.j.b.c;
import h.j.b.d_2;

/**
 * One callback type for two behaviours selected by kind. It returns g_2.a after toggling the view.
 */
public final class NoInternetVisibility extends d_2 implements h.j.a.b {
    // 0 shows the no-internet text, 1 hides it
    public final int kind;
    public final Object target;

    public NoInternetVisibility(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object o) {
        switch (this.kind) {
            case 0: {
                // A null NetworkState throws instead of changing the view.
                if ((NetworkState) o == null) {
                    c.a("it");
                    throw null;
                }
                TextView textView = (TextView) ((NetworkStateAction) this.target).host.findCachedViewById(ViewIds.tvNoInternet);
                // If the cached lookup yields null, the visibility is left unchanged.
                if (textView != null) {
                    // 0 is View.VISIBLE.
                    textView.setVisibility(0);
                }
                return g_2.a;
            }
            case 1: {
                if ((NetworkState) o == null) {
                    c.a("it");
                    throw null;
                }
                TextView textView = (TextView) ((NetworkStateAction) this.target).host.findCachedViewById(ViewIds.tvNoInternet);
                if (textView != null) {
                    // 8 is View.GONE, so the hidden text takes no layout space.
                    textView.setVisibility(8);
                }
                return g_2.a;
            }
            default:
                throw null;
        }
    }
}
