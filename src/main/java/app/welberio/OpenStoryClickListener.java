/*
 * Opens one story when its row is tapped. Media type 2 is treated as video and goes to
 * ActivityVideoPlayer; anything else goes to ActivitySingleImage. A saved copy named
 * story_<id>.mp4 or story_<id>.png in the adapter's download directory is opened first. Without
 * one, and with a connection, the remote URL is opened instead, after the target file name is
 * stored in static FileUtils fields.
 */
package app.welberio;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.util.Objects;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;
import ixsano.photoeditor.photomontage.model.InstagramStoryModel;

public final class OpenStoryClickListener implements View.OnClickListener {

    public final WelbeRioAdapter adapter;
    public final InstagramStoryModel storyModel;

    public OpenStoryClickListener(WelbeRioAdapter welbeRioAdapter, InstagramStoryModel story) {
        this.adapter = welbeRioAdapter;
        this.storyModel = story;
    }

    @Override
    public final void onClick(View p0) {
        WelbeRioAdapter welbeRioAdapter = this.adapter;
        InstagramStoryModel story = this.storyModel;
        Objects.requireNonNull(welbeRioAdapter);
        if(story.getMedia_type() == 2) {
            // For id 42 this checks downloadDir/story_42.mp4; the extra passed on below is the
            // same path built by joining strings.
            if(new File(welbeRioAdapter.downloadDir, "story_"+story.getId()+".mp4").exists()) {
                Intent intent = new Intent(welbeRioAdapter.context, ActivityVideoPlayer.class);
                intent.putExtra("path", welbeRioAdapter.downloadDir+"/story_"+story.getId()+".mp4");
                // REORDER_TO_FRONT brings an already running player to the front instead of
                // stacking a new one, and NO_ANIMATION skips the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                welbeRioAdapter.context.startActivity(intent);
                return;
            }
            if(!FileUtils.isOnline(welbeRioAdapter.context)) {
                // A duration of 0 is Toast.LENGTH_SHORT; nothing opens when the story is both
                // unsaved and offline.
                Toast.makeText(welbeRioAdapter.context, "Check Internet Connection", 0).show();
                return;
            }
            // Not saved yet: remember the target file name and play from the remote URL
            FileUtils.pendingFileName = "story_"+story.getId()+".mp4";
            FileUtils.pendingSource = "Insta";
            // Both statics are written before startActivity, so they hold this story's values when
            // the player starts; a later tap overwrites them.
            Intent intent2 = new Intent(welbeRioAdapter.context, ActivityVideoPlayer.class);
            // Only the first video version's URL is used; an empty list would throw
            // IndexOutOfBoundsException here.
            intent2.putExtra("path", story.getVideo_versions().get(0).getUrl());
            intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            welbeRioAdapter.context.startActivity(intent2);
        } else if(new File(welbeRioAdapter.downloadDir, "story_"+story.getId()+".png").exists()) {
            Intent intent3 = new Intent(welbeRioAdapter.context, ActivitySingleImage.class);
            intent3.putExtra("path", welbeRioAdapter.downloadDir+"/story_"+story.getId()+".png");
            // The check extra carries the value insta to ActivitySingleImage.
            intent3.putExtra("check", "insta");
            intent3.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent3.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            welbeRioAdapter.context.startActivity(intent3);
        } else if(!FileUtils.isOnline(welbeRioAdapter.context)) {
            Toast.makeText(welbeRioAdapter.context, "Check Internet Connection", 0).show();
        } else {
            // Only the file name is recorded on this branch; pendingSource keeps whatever value it
            // had.
            FileUtils.pendingFileName = "story_"+story.getId()+".png";
            Intent intent4 = new Intent(welbeRioAdapter.context, ActivitySingleImage.class);
            intent4.putExtra("path", story.getImage_versions2().getCandidates().get(0).getUrl());
            intent4.putExtra("check", "insta");
            intent4.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent4.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            welbeRioAdapter.context.startActivity(intent4);
        }
    }
}
