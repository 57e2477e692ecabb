/*
 * Calls update(0) on the activity's tabSyncController.tracker whenever the RecyclerView's scroll
 * state changes, ignoring which state it changed to.
 */
package app.photoselect;

import androidx.recyclerview.widget.RecyclerView;

import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;

public final class ActivityScrollListener extends RecyclerView.OnScrollListener {

    public final ProfileCreaterActivity activity;

    public ActivityScrollListener(ProfileCreaterActivity profile) {
        activity = profile;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerview, int i) {
        activity.tabSyncController.tracker.update(0);
    }
}
