package unnamed;

import android.view.View;

import com.ralredor.mguitarlessonm.adapter.PostListAdapter;

public final class ItemClickListener implements View.OnClickListener {
    // Selects which listener callback a click is forwarded to
    public final int kind;
    public final int position;
    public final PostListAdapter adapter;
    public final PostListAdapter.PostViewHolder holder;

    /**
     * Forwards the click with the adapter position and holder captured at construction: kind 0
     * calls onPostClick, kind 1 calls onPostAttached.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.itemClickListener.onPostClick(this.holder, this.position);
                return;
            case 1:
                this.adapter.itemClickListener.onPostAttached(this.holder, this.position);
                return;
            // Any other kind throws a NullPointerException on click.
            default:
                throw null;
        }
    }

    public ItemClickListener(int kind, int position, PostListAdapter adapter, PostListAdapter.PostViewHolder holder) {
        this.kind = kind;
        this.position = position;
        this.adapter = adapter;
        this.holder = holder;
    }
}
