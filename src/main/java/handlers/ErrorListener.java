package handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

/**
 * Reads the HD picture address out of an Instagram user-info reply
 * ({"user":{"hd_profile_pic_url_info":{"url":...}}}) and hands it to the activity; a reply without
 * it, or a failed request, hands over "" (the activity then asks to log in).
 */
public final class ErrorListener implements Response.Listener<String>, Response.ErrorListener {
    public final ProfileImageActivity activity;

    public ErrorListener(ProfileImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        String url = "";
        try {
            url = new JSONObject(response).getJSONObject("user").getJSONObject("hd_profile_pic_url_info").getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.handleProfileUrl(url);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.handleProfileUrl("");
    }
}
