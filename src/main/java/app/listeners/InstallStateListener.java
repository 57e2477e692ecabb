/*
 * Reacts to install progress from the app-update manager. Status 11 calls the activity's
 * onUpdateDownloaded. Status 4 unregisters the activity's installListener from its updateManager.
 */
package app.listeners;

import com.google.android.play.core.install.InstallState;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final Activity_Main activity;

    public InstallStateListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        Activity_Main activity = this.activity;
        InstallState installState = state;
        if (installState.installStatus() == 11) {
            activity.onUpdateDownloaded();
        } else if (installState.installStatus() == 4) {
            AppUpdateManager manager = activity.updateManager;
            // The null check covers an updateManager that was never set. Other statuses are
            // ignored, so this listener unregisters itself only on status 4.
            if (manager != null) {
                manager.unregisterListener(activity.installListener);
            }
        }
    }
}
