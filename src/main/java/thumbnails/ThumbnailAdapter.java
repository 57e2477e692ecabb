package thumbnails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.listeners.PermissionOrShareClickListener;
import ixsano.photoeditor.photomontage.R;

/**
 * The creator's strip of frame thumbnails, all categories one after another. A locked frame shows
 * a lock badge; a tap applies the frame through PermissionOrShareClickListener (type 3).
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailHolder> {

    public final ArrayList<ImageItem> items = new ArrayList<>();

    /** Redraws the strip after items has been changed in place. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ThumbnailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThumbnailHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(ThumbnailHolder holder, int position) {
        ImageItem item = items.get(position);
        Glide.with(holder.thumbnail).load(item.name).into(holder.thumbnail);
        holder.thumbnail.setContentDescription(item.title);
        holder.lock.setVisibility(Boolean.TRUE.equals(item.locked) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new PermissionOrShareClickListener(item, 3));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ThumbnailHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView lock;

        public ThumbnailHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.img_thumbnail);
            lock = view.findViewById(R.id.img_lock);
        }
    }
}
