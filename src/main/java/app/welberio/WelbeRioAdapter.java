/*
 * RecyclerView adapter over story models. Each row shows a thumbnail, a play icon for media type
 * 2, and either a saved-indicator layout or a download button, depending on whether the expected
 * file already exists in downloadDir. Each bind wires download, share, delete and open listeners
 * that capture this adapter, the model and the holder. Downloads go through download(), which
 * keeps the progress dialog in a shared field and flips the row's views when the request ends.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;


import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.CandidateModel;
import ixsano.photoeditor.photomontage.model.InstagramStoryModel;

import progress.StoryProgressListener;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

public final class WelbeRioAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<InstagramStoryModel> stories;
    /**
     * Files here are named story_<id>.mp4 or story_<id>.png; both the saved check in
     * onBindViewHolder and DownloadStoryClickListener use that scheme.
     */
    public final String downloadDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/Video Downloader/Insta_Saver/";
    public ProgressDialog progressDialog;

    @Override
    public final int getItemCount() {
        ArrayList<InstagramStoryModel> instagramStoryModels = stories;
        // A null list counts as empty rather than throwing.
        return instagramStoryModels == null ? 0 : instagramStoryModels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WelbeRioViewHolder welbeRioViewHolder = (WelbeRioViewHolder) holder;
        InstagramStoryModel instagramStoryModel = stories.get(position);

        // The thumbnail always comes from the first image candidate, even for type 2; a missing
        // candidate or null field throws, and the exception is printed and skipped.
        try {
            if (instagramStoryModel.getMedia_type() == 2) {
                welbeRioViewHolder.playIcon.setVisibility(View.VISIBLE);
            } else {
                welbeRioViewHolder.playIcon.setVisibility(View.GONE);
            }
            Glide.with(context)
                     .load(instagramStoryModel.getImage_versions2().getCandidates().get(0).getUrl())
                     .into(welbeRioViewHolder.thumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Type 2 checks for story_<id>.mp4 and any other type for story_<id>.png; for example id
        // 42 of type 2 checks downloadDir/story_42.mp4. A found file shows downloadLayout and
        // hides the button, otherwise the reverse.
        try {
            if (instagramStoryModel.getMedia_type() == 2) {
                if (new File(downloadDir, "story_" + instagramStoryModel.getId() + ".mp4").exists()) {
                    welbeRioViewHolder.downloadLayout.setVisibility(View.VISIBLE);
                    welbeRioViewHolder.downloadButton.setVisibility(View.GONE);
                } else {
                    welbeRioViewHolder.downloadLayout.setVisibility(View.GONE);
                    welbeRioViewHolder.downloadButton.setVisibility(View.VISIBLE);
                }
            } else if (new File(downloadDir, "story_" + instagramStoryModel.getId() + ".png").exists()) {
                welbeRioViewHolder.downloadLayout.setVisibility(View.VISIBLE);
                welbeRioViewHolder.downloadButton.setVisibility(View.GONE);
            } else {
                welbeRioViewHolder.downloadLayout.setVisibility(View.GONE);
                welbeRioViewHolder.downloadButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Listeners are recreated on every bind, so they hold the model now at this position
        // rather than one from an earlier bind of the recycled holder.
        welbeRioViewHolder.downloadButton.setOnClickListener(new DownloadStoryClickListener(this, instagramStoryModel, welbeRioViewHolder));
        welbeRioViewHolder.shareButton.setOnClickListener(new StoryShareListener(this, instagramStoryModel));
        welbeRioViewHolder.deleteButton.setOnClickListener(new DeleteStoryClickListener(this, instagramStoryModel, welbeRioViewHolder));
        welbeRioViewHolder.itemView.setOnClickListener(new OpenStoryClickListener(this, instagramStoryModel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_welberio, parent, false);
        return new WelbeRioViewHolder(inflate);
    }

    /**
     * Saves imageURL as dirPath/filename through the downloader library. The progress dialog is
     * created only when context is non-null, but the request starts either way. Success shows
     * downloadLayout and hides downloadButton; an error does the reverse.
     */
    public final void download(final String imageURL, final String dirPath, final String filename, final LinearLayout downloadLayout, final ImageView downloadButton) {
        if (this.context != null) {
            this.progressDialog = new ProgressDialog(this.context);
            this.progressDialog.setMessage("Downloading...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(imageURL, dirPath, filename);
        DownloadRequest request = new DownloadRequest(requestBuilder);
        request.startListener = () -> {};
        request.pauseListener = () -> {};
        // Start and pause events are ignored; progress goes to a StoryProgressListener built from
        // this adapter.
        request.progressListener = new StoryProgressListener(this);
        // The callbacks capture the views passed in, so they update those views even if the holder
        // has since been rebound to another story.
        request.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                try {
                    downloadLayout.setVisibility(View.VISIBLE);
                    downloadButton.setVisibility(View.GONE);
                    // The progressDialog field is read when the callback fires, so after a later
                    // download call it is that call's dialog that gets dismissed.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The toast sits outside the try, so it shows even if the view updates fail.
                Toast.makeText(WelbeRioAdapter.this.context, "Download complete, you can see this in download section", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Error error) {
                try {
                    downloadLayout.setVisibility(View.GONE);
                    downloadButton.setVisibility(View.VISIBLE);
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Toast.makeText(WelbeRioAdapter.this.context, "Download Failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Views are looked up once per inflated item_welberio row.
     */
    public static final class WelbeRioViewHolder extends RecyclerView.ViewHolder {

        public final ImageView thumbnail;
        public final ImageView playIcon;
        public final ImageView downloadButton;
        public final LinearLayout downloadLayout;
        public final ImageView shareButton;
        public final ImageView deleteButton;

        public WelbeRioViewHolder(View view) {
            super(view);

            // The fields are typed as ImageView and LinearLayout, so item_welberio must use those
            // view types for these ids or the assignments throw.
            downloadButton = view.findViewById(R.id.tv_download);
            thumbnail = view.findViewById(R.id.pcw);
            playIcon = view.findViewById(R.id.btn_play);
            downloadLayout = view.findViewById(R.id.ll_download_show);
            shareButton = view.findViewById(R.id.btn_share);
            deleteButton = view.findViewById(R.id.delete);
        }
    }

    public WelbeRioAdapter(Context context, ArrayList<InstagramStoryModel> stories) {
        this.context = context;
        this.stories = stories;
    }
}
