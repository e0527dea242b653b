package unnamed;

import android.view.View;

import com.ralredor.mguitarlessonm.adapter.PostListAdapter;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which listener callback a click is forwarded to
    public final int kind;
    public final int position;
    public final Object adapter;
    public final Object holder;

    /**
     * Forwards the click with the adapter position and holder captured at construction: kind 0
     * calls onPostClick, kind 1 calls onPostAttached.
     */
    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                ((PostListAdapter) this.adapter).itemClickListener.onPostClick((PostListAdapter.PostViewHolder) this.holder, this.position);
                return;
            case 1:
                ((PostListAdapter) this.adapter).itemClickListener.onPostAttached((PostListAdapter.PostViewHolder) this.holder, this.position);
                return;
            // Any other kind throws a NullPointerException on click.
            default:
                throw null;
        }
    }

    public ItemClickListener(int kind, int position, Object adapter, Object holder) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }
}
