package app.welberio;

import android.view.View;
import android.widget.Toast;

import ixsano.photoeditor.photomontage.model.CandidateModel;
import ixsano.photoeditor.photomontage.model.InstagramStoryModel;
import ixsano.photoeditor.photomontage.model.InstagramVersionVideoModel;

import utils.FileUtils;

public final class DownloadStoryClickListener implements View.OnClickListener {
    public final WelbeRioAdapter owner;
    public final InstagramStoryModel story;
    public final WelbeRioAdapter.WelbeRioViewHolder holder;

    @Override
    public final void onClick(View view) {
        // Without a network only a toast is shown and no download starts.
        if (FileUtils.isNetworkAvailable(owner.context)) {
            String url;
            String fileName;
            // Media type 2 is fetched from the first video version and saved as .mp4; any other
            // type uses the first image candidate and .png. These names must match what
            // WelbeRioAdapter checks in downloadDir, or the row won't show as saved.
            if (story.getMedia_type() == 2) {
                InstagramVersionVideoModel instagramVersionVideoModel = story.getVideo_versions().get(0);
                url = instagramVersionVideoModel.getUrl();
                fileName = "story_" + story.getId() + ".mp4";
            } else {
                CandidateModel candidateModel = story.getImage_versions2().getCandidates().get(0);
                url = candidateModel.getUrl();
                fileName = "story_" + story.getId() + ".png";
            }
            owner.download(url, owner.downloadDir, fileName, holder.downloadLayout, holder.downloadButton);
        } else {
            Toast.makeText(owner.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public DownloadStoryClickListener(WelbeRioAdapter owner, InstagramStoryModel story, WelbeRioAdapter.WelbeRioViewHolder holder) {
        this.owner = owner;
        this.story = story;
        this.holder = holder;
    }
}
