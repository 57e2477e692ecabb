package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

/**
 * The search with the session cookie failed: offer to log in again.
 */
public final class SearchErrorListener implements Response.ErrorListener {
    public final ProfileLoadingActivity activity;

    public SearchErrorListener(ProfileLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.retryLoading();
    }
}
