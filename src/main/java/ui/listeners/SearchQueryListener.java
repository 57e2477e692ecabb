/*
 * Volley error listener that responds to any failure by passing an empty string to
 * handleProfileUrl on the held ProfileImageActivity. The error itself is not examined.
 */
package ui.listeners;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SearchQueryListener implements Response.ErrorListener
{
    public final ProfileImageActivity activity;

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        ProfileImageActivity activity = this.activity;
        activity.handleProfileUrl("");
    }

    public SearchQueryListener(ProfileImageActivity activity)
    {
        this.activity = activity;
    }
}
