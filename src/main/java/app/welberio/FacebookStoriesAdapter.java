/*
 * Shows a list of story media items. Each row has a Glide thumbnail, a play icon for videos and a
 * download state, plus per-row listeners for download, share, delete and open. The download state
 * is read from the file system at bind time: a row counts as downloaded when a file named "story_"
 * plus the item's cache key exists in saveDirectory. Each listener gets this adapter and the row
 * position and reads the items through the adapter.
 */
package app.welberio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import app.listeners.ShareOpenClickListener;
import facebook.story.MediaItem;

import ixsano.photoeditor.photomontage.R;

public final class FacebookStoriesAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * May be null, in which case getItemCount reports 0 instead of throwing.
     */
    public ArrayList<MediaItem> items;
    public ProgressDialog progressDialog;
    /**
     * Built once per adapter from the external storage root. Bind-time checks look for downloaded
     * stories in this folder.
     */
    public final String saveDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/Download/Video Downloader/" + "Facebook_Saver/";

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public final class StoryViewHolder extends RecyclerView.ViewHolder {
        public TextView downloadText;
        public ImageView thumbnail;
        public ImageView playIcon;
        public LinearLayout downloadLayout;
        public ImageView shareButton;
        public ImageView deleteButton;

        public StoryViewHolder(View view) {
            super(view);
            this.downloadText = (TextView) view.findViewById(R.id.tv_download);
            this.thumbnail = (ImageView) view.findViewById(R.id.pcw);
            this.playIcon = (ImageView) view.findViewById(R.id.btn_play);
            this.downloadLayout = (LinearLayout) view.findViewById(R.id.ll_download_show);
            this.shareButton = (ImageView) view.findViewById(R.id.btn_share);
            this.deleteButton = (ImageView) view.findViewById(R.id.delete);
        }
    }

    public FacebookStoriesAdapter(Context context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryViewHolder(LayoutInflater.from(context).inflate(R.layout.items_fbstories_view, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StoryViewHolder storyViewHolder = (StoryViewHolder) holder;
        try {
            // Any cache key containing ".mp4" counts as a video. For example, "abc.mp4" shows the
            // play icon and "abc.jpg" hides it.
            if (items.get(position).cacheKey.contains(".mp4")) {
                storyViewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                storyViewHolder.playIcon.setVisibility(View.GONE);
            }
            // Glide loads the image asynchronously. Any exception in this block is only logged, so
            // a bad item leaves the thumbnail unset instead of crashing the list.
            Glide.with(context).load(items.get(position).url).into(storyViewHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try block, so a failure in the thumbnail block does not skip setting the
        // download state.
        try {
            // A story counts as downloaded when its "story_" file exists in the save folder.
            File file = new File(saveDirectory, "story_" + items.get(position).cacheKey);
            if (file.exists()) {
                // Downloaded rows show the downloaded layout in place of the download text, and
                // the two are always switched together.
                storyViewHolder.downloadLayout.setVisibility(View.VISIBLE);
                storyViewHolder.downloadText.setVisibility(View.GONE);
            } else {
                storyViewHolder.downloadLayout.setVisibility(View.GONE);
                storyViewHolder.downloadText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are rebound on every bind with the current position, because a recycled holder
        // may now show a different row.
        storyViewHolder.downloadText.setOnClickListener(new DownloadClickListener(this, position, storyViewHolder));
        storyViewHolder.shareButton.setOnClickListener(new ShareFileClickListener(this, position));
        storyViewHolder.deleteButton.setOnClickListener(new DeleteConfirmClickListener(this, position, storyViewHolder));
        storyViewHolder.itemView.setOnClickListener(new ShareOpenClickListener(this, position, 1));
    }
}
