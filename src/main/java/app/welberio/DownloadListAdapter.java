/*
 * RecyclerView adapter over a list of saved file paths. Each path shows as a centre-cropped
 * thumbnail, with a play icon for ".mp4" paths. Each bind attaches three listeners that capture
 * the adapter and row index: open the slider, share, and confirm delete. Those listeners read and
 * remove entries in paths directly. The list passed in is therefore mutated in place, and a
 * captured index stays right only until the list changes and rows are rebound.
 */
package app.welberio;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import callbacks.ItemClickCallback;

import ixsano.photoeditor.photomontage.R;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class DownloadListAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final ArrayList<String> paths;
    /**
     * Kept for OpenSliderClickListener, which casts it to a fragment type to reach its activity
     * and path list.
     */
    public final ItemClickCallback listener;

    @Override
    public int getItemCount() {
        return paths.size();

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DownloadViewHolder downloadViewHolder = (DownloadViewHolder) viewHolder;
        RequestBuilder<Drawable> request;
        BaseRequestOptions<RequestOptions> requestOptions;
        // Paths containing ".mp3" show the bundled headphone drawable instead of an image loaded
        // from the file.
        if (paths.get(i).contains(".mp3")) {
            request = Glide.with(context).load(context.getResources().getDrawable(R.drawable.headphone));
            requestOptions = new RequestOptions();
        } else {
            request = Glide.with(context).load(paths.get(i));
            requestOptions = new RequestOptions();
        }
        // Both branches apply a fresh RequestOptions with centerCrop, so only the image source
        // differs.
        request.apply(requestOptions.centerCrop()).into(downloadViewHolder.thumbnail);

        if (paths.get(i).contains(".mp4")) {
            downloadViewHolder.playIcon.setVisibility(View.VISIBLE);
        } else {
            downloadViewHolder.playIcon.setVisibility(View.GONE);
        }

        // New listeners are created on every bind, so each one carries the position the row was
        // last bound at.
        downloadViewHolder.itemView.setOnClickListener(new OpenSliderClickListener(this, i));
        downloadViewHolder.shareButton.setOnClickListener(new ShareVideoClickListener(this, i));
        downloadViewHolder.deleteButton.setOnClickListener(new DeleteAlertClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_instagram_download, viewGroup, false);
        return new DownloadViewHolder(view);
    }

    public static final class DownloadViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final ImageView shareButton;
        public final ImageView deleteButton;

        public DownloadViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.imginsta);
            // The cv_insta view is switched to a software layer for every inflated row.
            view.findViewById(R.id.cv_insta).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            deleteButton = view.findViewById(R.id.delete);
            shareButton = view.findViewById(R.id.share);
            playIcon = view.findViewById(R.id.play);
        }
    }


    public DownloadListAdapter(Context context, ArrayList<String> paths, ItemClickCallback listener) {
        this.context = context;
        this.paths = paths;
        this.listener = listener;
    }
}
