package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

/**
 * The search without a session failed: ask the app backend for the user (postUserLookup).
 */
public final class SearchRequestErrorListener implements Response.ErrorListener {
    public final ProfileLoadingActivity activity;

    public SearchRequestErrorListener(ProfileLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.postUserLookup();
    }
}
