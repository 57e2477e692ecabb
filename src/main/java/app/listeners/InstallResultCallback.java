package app.listeners;

import android.content.IntentSender;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Response;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

/**
 * The owner type depends on which callback runs: onSuccess needs Activity_Main and
 * onResponse needs ProfileLoadingActivity.
 */
public final class InstallResultCallback implements OnSuccessListener, Response.Listener {
    public final AppCompatActivity owner;

    public InstallResultCallback(AppCompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        Activity_Main activity = (Activity_Main) owner;
        AppUpdateInfo info = (AppUpdateInfo) result;
        // Starts a type 1 flow only if availability is 2 and updates are allowed for that
        // type; otherwise install status 11 hands off to onUpdateDownloaded.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(1)) {
            try {
                activity.updateManager.startUpdateFlowForResult(info, 1, activity, 123);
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
        activity.openProfile();
    }
}
