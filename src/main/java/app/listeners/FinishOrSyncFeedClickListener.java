/*
 * Click handler whose construction-time mode picks one of two actions. Mode 0 finishes the main
 * activity and dismisses its dialog. Any other mode starts a background fetch of the clicked story
 * through the download fragment's feed loader. Owner and target are plain Objects cast on every
 * click, so they must match the mode.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import callbacks.StoryCallback;
import app.download.FacebookDownloadFragment;
import app.welberio.FacebookStoryAdapter;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.model.FaceBookStoryModel;
import facebook.story.BucketFetchTask;
import facebook.story.StoryFeedLoader;

public final class FinishOrSyncFeedClickListener implements View.OnClickListener {
    // 0: owner is Activity_Main and target its Dialog; otherwise owner is the adapter and target the clicked story
    public final int mode;
    /**
     * Activity_Main in mode 0, the FacebookStoryAdapter otherwise; cast on each click.
     */
    public final Object owner;
    /**
     * The Dialog in mode 0, the clicked FaceBookStoryModel otherwise.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                Activity activity = (Activity_Main) this.owner;
                Dialog dialog = (Dialog) this.target;
                // The activity is finished first and the dialog is dismissed after, so both close
                // on the same click.
                activity.finish();
                dialog.dismiss();
            }
            default -> {
                FacebookStoryAdapter adapter = (FacebookStoryAdapter) this.owner;
                FaceBookStoryModel item = (FaceBookStoryModel) this.target;
                StoryCallback callback = adapter.listener;
                FacebookDownloadFragment fragment;
                // The adapter's StoryCallback must be the FacebookDownloadFragment itself, or this
                // cast throws ClassCastException.
                fragment = (FacebookDownloadFragment) callback;
                String storyId = item.getStoryId();
                // The loading bar is shown before the fetch starts.
                fragment.loadingBar.setVisibility(View.VISIBLE);
                StoryFeedLoader storyFeedLoader = fragment.storyLoader;
                // The fetch runs on a new thread so the click returns at once, and the flag below
                // is set without waiting for it.
                Thread thread = new Thread(new BucketFetchTask(storyFeedLoader, storyId));
                thread.start();
                fragment.showingUserStories = true;
            }
        }
    }

    public FinishOrSyncFeedClickListener(Object owner, Object target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }
}
