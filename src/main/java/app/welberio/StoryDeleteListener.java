/*
 * Deletes a saved story file when the delete dialog is confirmed. It then switches the row from
 * its downloaded state back to showing the download button and asks the adapter to rebind.
 */
package app.welberio;

import android.content.DialogInterface;

import java.io.File;
import java.util.Objects;

import ixsano.photoeditor.photomontage.model.InstagramStoryModel;

public final class StoryDeleteListener implements DialogInterface.OnClickListener {
    public final WelbeRioAdapter adapter;
    public final InstagramStoryModel storyModel;
    public final WelbeRioAdapter.WelbeRioViewHolder holder;

    public StoryDeleteListener(WelbeRioAdapter welbeRioAdapter, InstagramStoryModel story, WelbeRioAdapter.WelbeRioViewHolder holder) {
        this.adapter = welbeRioAdapter;
        this.storyModel = story;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        WelbeRioAdapter welbeRioAdapter = this.adapter;
        InstagramStoryModel story = this.storyModel;
        // The holder passed in is the one whose views are switched below.
        WelbeRioAdapter.WelbeRioViewHolder holder = this.holder;
        Objects.requireNonNull(welbeRioAdapter);
        File file;
        // Media type 2 is saved as story_<id>.mp4 and anything else as story_<id>.png.
        // StoryShareListener and OpenStoryClickListener build the same names. A missing file is
        // skipped quietly.
        if(story.getMedia_type() == 2) {
            file = new File(welbeRioAdapter.downloadDir, "story_"+story.getId()+".mp4");
        } else {
            file = new File(welbeRioAdapter.downloadDir, "story_"+story.getId()+".png");
        }
        if(file.exists()) {
            file.delete();
        }
        // 8 is View.GONE and 0 is View.VISIBLE: the downloaded controls hide and the download
        // button returns, even when no file was found.
        holder.downloadLayout.setVisibility(8);
        holder.downloadButton.setVisibility(0);
        // notifyDataSetChanged makes the adapter rebind every visible row after the change.
        welbeRioAdapter.notifyDataSetChanged();
    }
}
