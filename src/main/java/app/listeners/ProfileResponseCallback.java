/*
 * Serves two owners. On Activity_Main, as an update-check success listener, it starts an update
 * flow of type 0. On ProfileLoadingActivity, as a Volley response listener, it stores a
 * Base64-decoded field and opens the profile.
 */
package app.listeners;

import android.content.IntentSender;
import android.preference.PreferenceManager;

import android.util.Base64;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import facebook.story.StoryFeedLoader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

import org.json.JSONObject;

public final class ProfileResponseCallback implements OnSuccessListener, Response.Listener, StoryFeedLoader.Listener {
    public final Object owner;

    public ProfileResponseCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        Activity_Main activity = (Activity_Main) owner;
        AppUpdateInfo info = (AppUpdateInfo) result;
        // Same as InstallResultCallback.onSuccess, except it asks for update type 0 rather than 1;
        // both use request code 123.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(0)) {
            try {
                activity.updateManager.startUpdateFlowForResult(info, 0, activity, 123);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.installStatus() == 11) {
            activity.onUpdateDownloaded();
        }
    }

    @Override
    public final void onResponse(Object response) {
        ProfileLoadingActivity activity = (ProfileLoadingActivity) owner;
        JSONObject object = (JSONObject) response;
        try {
            String encoded = object.getString("s");
            String decoded = "";
            // A field is decoded only if it is longer than one character, and saved under pull2
            // only if the decoded result is too. Shorter values leave the stored preference as it
            // was.
            if (encoded.length() > 1) {
                decoded = new String(Base64.decode(encoded.trim(), Base64.DEFAULT));
            }
            if (decoded.length() > 1) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pull2", decoded.trim()).apply();
            }
            // openProfile is reached on every path, including a missing s key or Base64 that fails
            // to decode, because the catch calls it as well.
            activity.openProfile();
        } catch (Exception e) {
            activity.openProfile();
        }
    }
}
