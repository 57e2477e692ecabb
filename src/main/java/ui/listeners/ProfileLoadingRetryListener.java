/*
 * Volley error listener that responds to any failure by calling postSearchRequest on the held
 * ProfileLoadingActivity again, ignoring the error details.
 */
package ui.listeners;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ProfileLoadingRetryListener implements Response.ErrorListener
{
    public final ProfileLoadingActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        ProfileLoadingActivity activity = this.activity;
        // Each failure triggers another request at once, and this listener puts no limit on how
        // many times that repeats.
        activity.postSearchRequest();
    }

    public ProfileLoadingRetryListener(ProfileLoadingActivity activity)
    {
        this.activity = activity;
    }
}
