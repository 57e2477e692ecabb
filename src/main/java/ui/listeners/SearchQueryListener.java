package ui.listeners;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

import network.ResponseCallbacks;

public final class SearchQueryListener implements ResponseCallbacks.ErrorListener
{
    public final ProfileImageActivity activity;

    @Override
    public final void onError()
    {
        ProfileImageActivity activity = this.activity;
        int i = ProfileImageActivity.DEFAULT_FLAG;
        // On any request error handleProfileUrl is called with an empty URL.
        activity.handleProfileUrl("");
    }

    public SearchQueryListener(ProfileImageActivity activity)
    {
        this.activity = activity;
    }
}
