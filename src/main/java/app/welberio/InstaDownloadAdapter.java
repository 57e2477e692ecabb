/*
 * RecyclerView adapter listing downloaded files by path. Each bind loads a thumbnail with Glide,
 * shows a play badge for .mp4 paths, and attaches new item, share and delete listeners that hold
 * this adapter and the row position. Those listeners read the public paths list and context
 * directly. The delete flow removes entries from the same list the caller passed in, so the
 * caller's list and this adapter stay in step.
 */
package app.welberio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import callbacks.ItemClickCallback;
import ixsano.photoeditor.photomontage.R;

public final class InstaDownloadAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference, not copied, so getItemCount reflects any change made to it, including
     * removals by DeleteVideoListener.
     */
    public final ArrayList<String> paths;
    public final ItemClickCallback callback;

    public static final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView deleteButton;
        public final ImageView shareButton;
        public final ImageView playButton;

        public DownloadViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imginsta);
            // This card draws without hardware acceleration.
            view.findViewById(R.id.cv_insta).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            deleteButton = view.findViewById(R.id.delete);
            shareButton = view.findViewById(R.id.btn_share);
            playButton = view.findViewById(R.id.play);
        }
    }

    public InstaDownloadAdapter(Context context, ArrayList<String> paths, ItemClickCallback callback) {
        this.context = context;
        this.paths = paths;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return paths.size();
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        DownloadViewHolder viewHolder = (DownloadViewHolder) holder;
        RequestBuilder<Drawable> requestBuilder;
        RequestOptions requestOptions;
        // Paths containing .mp3 get a fixed headphone icon, while any other path, such as an .mp4
        // or .jpg, is decoded by Glide from the file itself.
        if (paths.get(i).contains(".mp3")) {
            requestBuilder = Glide.with(context).load(context.getResources().getDrawable(R.drawable.headphone));
            requestOptions = new RequestOptions();
        } else {
            requestBuilder = Glide.with(context).load(paths.get(i));
            requestOptions = new RequestOptions();
        }
        // centerCrop scales the image to fill the ImageView and crops whatever overflows.
        requestBuilder.apply(requestOptions.centerCrop()).into(viewHolder.imageView);
        if(paths.get(i).contains(".mp4")) {
            // The play button appears only for ".mp4" paths.
            viewHolder.playButton.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playButton.setVisibility(View.GONE);
        }
        // Listeners are rebuilt on each bind so they carry the position this holder now shows.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(this, i));
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(this, i));
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DownloadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_insta_download, viewGroup, false));
    }
}
