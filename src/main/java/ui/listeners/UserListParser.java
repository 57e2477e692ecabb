/*
 * Volley response listener that rebuilds ProfileLoadingActivity.items from a JSON string whose
 * "users" array holds entries with a "user" object. Gson turns each entry into an
 * InstagramUserModelBanner. The listener then shows or hides the no-data view, refreshes the
 * adapter and hides the loading views. Any failure inside the try hands control to retryLoading.
 */
package ui.listeners;

import android.view.View;

import java.util.Objects;

import com.google.gson.Gson;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;
import ixsano.photoeditor.photomontage.dp_download.models.InstagramUserModelBanner;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserListParser implements Response.Listener
{
    public final ProfileLoadingActivity activity;

    @Override
    public final void onResponse(Object response)
    {
        ProfileLoadingActivity activity = this.activity;
        // This cast is outside the try, so a response that is not a String throws out of
        // onResponse instead of reaching retryLoading.
        String response1 = (String) response;
        Objects.requireNonNull(activity);
        try
        {
            // The list is cleared first so that it holds only this response's users. A failure
            // partway through leaves the entries added so far, and the adapter is not notified.
            activity.items.clear();
            JSONObject jsobj = new JSONObject(response1);
            JSONArray items = jsobj.getJSONArray("users");

            for (int i1 = 0; i1 < items.length(); i1++)
            {
                JSONObject itemobj = items.getJSONObject(i1);
                // Each entry under "users" must hold a "user" object; a missing key throws and
                // leads to retryLoading.
                JSONObject userObj = itemobj
                        .getJSONObject("user");

                // Each user object is turned back into a JSON string so that Gson can map it onto
                // the model class.
                String userModelString = userObj.toString();
                Gson gson = new Gson();
                InstagramUserModelBanner obj = gson
                        .fromJson(userModelString, InstagramUserModelBanner.class);
                activity.items.add(obj);
            }

            // With an empty "users" array the list stays empty, so cre_nodata becomes visible.
            if (activity.items.size() > 0)
            {
                activity.findViewById(R.id.cre_nodata).setVisibility(View.GONE);
            }
            else
            {
                activity.findViewById(R.id.cre_nodata).setVisibility(View.VISIBLE);
            }
            // The adapter is notified only after the whole list is rebuilt, so it redraws once per
            // response.
            activity.adapter.notifyDataSetChanged();
            activity.loadingAnimation.setVisibility(View.GONE);
            activity.findViewById(R.id.TextView1).setVisibility(View.GONE);
        }
        catch (Exception ex)
        {
            // Any failure, including a non-JSON response or a missing "users" array, is handled by
            // retryLoading.
            activity.retryLoading();
        }
    }

    public UserListParser(ProfileLoadingActivity activity)
    {
        this.activity = activity;
    }
}
