package app.listeners;

import android.content.IntentSender;
import android.preference.PreferenceManager;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;
import callbacks.Callbacks;
import crypto.Decoder;
import facebook.story.StoryFeedLoader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;
import tasks.SuccessListener;

import org.json.JSONObject;

public final class ProfileResponseCallback implements SuccessListener, Callbacks.ResultListener, StoryFeedLoader.Listener {
    public final Object owner;

    public ProfileResponseCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onInstallResult(Object result) {
        Activity_Main activity = (Activity_Main) owner;
        UpdateInfo info = (UpdateInfo) result;
        // Same as InstallResultCallback, but it checks for and starts a type 0 flow.
        if (info.availability == 2 && info.pendingIntentFor(UpdateOptions.forType(0)) != null) {
            try {
                activity.appUpdateManager.startUpdateFlow(info, 0, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.installStatus == 11) {
            activity.onUpdateDownloaded();
        }
    }

    @Override
    public final void onProfileLoaded(Object response) {
        ProfileLoadingActivity activity = (ProfileLoadingActivity) owner;
        JSONObject object = (JSONObject) response;
        try {
            String encoded = object.getString("s");
            String decoded = "";
            // A value of one character or less is not decoded, and the decoded text is stored
            // under "pull2" only when it is longer than one character.
            if (encoded.length() > 1) {
                decoded = new String(new Decoder().decode(encoded.trim()));
            }
            if (decoded.length() > 1) {
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pull2", decoded.trim()).apply();
            }
            // The profile opens in every case, including a missing "s" key or a failed decode,
            // which the catch handles.
            activity.openProfile();
        } catch (Exception e) {
            activity.openProfile();
        }
    }
}
