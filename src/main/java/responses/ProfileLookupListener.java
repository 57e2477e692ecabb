package responses;

import com.android.volley.Response;

import org.json.JSONObject;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

/**
 * Reads the HD picture address out of the app backend's reply ("url", or the user-info shape
 * {"user":{"hd_profile_pic_url_info":{"url":...}}}) and hands it to the activity; "" when absent.
 */
public final class ProfileLookupListener implements Response.Listener<JSONObject> {
    public final ProfileImageActivity activity;

    public ProfileLookupListener(ProfileImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        String url = response.optString("url", "");
        if (url.equals("")) {
            JSONObject user = response.optJSONObject("user");
            JSONObject info = user == null ? null : user.optJSONObject("hd_profile_pic_url_info");
            url = info == null ? "" : info.optString("url", "");
        }
        activity.handleProfileUrl(url);
    }
}
