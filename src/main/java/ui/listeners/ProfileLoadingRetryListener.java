package ui.listeners;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

import network.ResponseCallbacks;

public final class ProfileLoadingRetryListener implements ResponseCallbacks.ErrorListener
{
    public final ProfileLoadingActivity activity;

    @Override
    public final void onError()
    {
        ProfileLoadingActivity activity = this.activity;
        int i = ProfileLoadingActivity.DEFAULT_FLAG;
        // Any request error reposts the search request.
        activity.postSearchRequest();
    }

    public ProfileLoadingRetryListener(ProfileLoadingActivity activity)
    {
        this.activity = activity;
    }
}
