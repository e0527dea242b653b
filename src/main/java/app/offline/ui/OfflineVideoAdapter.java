/*
 * RecyclerView adapter that lists saved video files from a list of path strings. Each bound row
 * stores its path in the holder, shows a small video thumbnail and a title derived from the path,
 * and forwards row taps and delete-icon taps to the ItemClickListener together with the holder and
 * its position. The items list is read on every count and bind, so changes to it show only after
 * the adapter is notified.
 */
package app.offline.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.base.core.text.util.StringOps;
import app.resources.ViewIds;

import com.ralredor.mguitarlessonm.R;

import lib.common.core.flags.TitleFlags;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class OfflineVideoAdapter extends RecyclerView.Adapter {

    /**
     * Full file paths, one per row; getItemCount and onBindViewHolder read it directly.
     */
    public ArrayList<String> items;

    public final Activity context;

    public final ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onDeleteClick(ViewHolder item, int position);

        void onItemClick(ViewHolder item, int position);
    }

    /**
     * Keeps the path bound to the row so click handlers can tell which file was chosen.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public String item;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public OfflineVideoAdapter(ArrayList<String> items, Activity activity, ItemClickListener itemClickListener) {
        this.items = items;
        this.context = activity;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        return new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.offline_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Storing the path on the holder lets the listener read it from the holder passed in a
        // click.
        viewHolder.item = this.items.get(position);
        // The title is the file path without the app's files directory
        String title = StringsKt.replace(viewHolder.item, "/data/user/0/com.ralredor.mguitarlessonm/files/", "", false);
        ((ImageView) viewHolder.itemView.findViewById(ViewIds.homeItemImg)).setImageBitmap(createThumbnail(viewHolder.item));
        TextView titleView = viewHolder.itemView.findViewById(ViewIds.homeItemTvTitle);
        // When the flag is set the stripped path is shown as is; otherwise it passes through
        // StringOps.formatTitle first.
        if (TitleFlags.isPlainTitle()) {
            titleView.setText(title);
        } else {
            titleView.setText(StringOps.formatTitle(title));
        }
        // Listeners are set on every bind so a recycled row always reports its newly bound holder
        // and position.
        viewHolder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(viewHolder, position));
        viewHolder.itemView.findViewById(ViewIds.ivDelete).setOnClickListener(v -> itemClickListener.onDeleteClick(viewHolder, position));
    }

    public final Bitmap createThumbnail(String path) {
        // Decodes a micro-sized frame from the video file; Android returns null when no frame can
        // be read, which leaves the image empty.
        return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MICRO_KIND);
    }
}
