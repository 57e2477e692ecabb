package app.listeners;

import android.content.IntentSender;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;
import callbacks.Callbacks;
import compat.BaseActivity;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;
import tasks.SuccessListener;

/**
 * The owner type depends on which callback runs: onInstallResult needs Activity_Main and
 * onFinished needs ProfileLoadingActivity.
 */
public final class InstallResultCallback implements SuccessListener, Callbacks.FinishListener {
    public final BaseActivity owner;

    public InstallResultCallback(BaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onInstallResult(Object result) {
        Activity_Main activity = (Activity_Main) owner;
        UpdateInfo info = (UpdateInfo) result;
        // Starts a type 1 flow only if availability is 2 and a pending intent exists for that
        // type; otherwise install status 11 hands off to onUpdateDownloaded.
        if (info.availability == 2 && info.pendingIntentFor(UpdateOptions.forType(1)) != null) {
            try {
                activity.appUpdateManager.startUpdateFlow(info, 1, activity);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else if (info.installStatus == 11) {
            activity.onUpdateDownloaded();
        }
    }

    @Override
    public final void onFinished() {
        ProfileLoadingActivity activity = (ProfileLoadingActivity) owner;
        activity.openProfile();
    }
}
