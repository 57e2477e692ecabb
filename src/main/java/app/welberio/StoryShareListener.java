/*
 * Shares a saved story through the system chooser. It picks story_<id>.mp4 for media type 2 and
 * story_<id>.png otherwise in the adapter's download directory, the same names the open and delete
 * listeners use.
 */
package app.welberio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.model.InstagramStoryModel;

public final class StoryShareListener implements View.OnClickListener {

    public final WelbeRioAdapter adapter;
    public final InstagramStoryModel storyModel;

    public StoryShareListener(WelbeRioAdapter welbeRioAdapter, InstagramStoryModel story) {
        this.adapter = welbeRioAdapter;
        this.storyModel = story;
    }

    @Override
    public final void onClick(View p0) {
        WelbeRioAdapter welbeRioAdapter = this.adapter;
        InstagramStoryModel story = this.storyModel;
        Objects.requireNonNull(welbeRioAdapter);
        try {
            File file;
            if(story.getMedia_type() == 2) {
                file = new File(welbeRioAdapter.downloadDir, "story_"+story.getId()+".mp4");
            } else {
                file = new File(welbeRioAdapter.downloadDir, "story_"+story.getId()+".png");
            }
            Intent intent = new Intent("android.intent.action.SEND");
            // String.valueOf(file) gives the file's full path, from which FileUtils derives the
            // MIME type.
            intent.setType(FileUtils.getMimeType(String.valueOf(file)));
            Context context = welbeRioAdapter.context;
            // getUriForFile needs the package name plus .provider as authority and a file under
            // the provider's configured paths; otherwise it throws, and the catch only prints the
            // trace.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, (context.getPackageName()+".provider"), file));
            welbeRioAdapter.context.startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
