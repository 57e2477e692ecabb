package app.listeners;

import com.google.android.play.core.install.InstallState;

import appupdate.UpdateManager;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import updatelistener.StateListener;

/**
 * Handles install progress for the update started from the main screen.
 */
public final class InstallStateListener implements StateListener {
    public final Activity_Main activity;

    public InstallStateListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public final void onInstallStateChanged(Object state) {
        Activity_Main activity = this.activity;
        InstallState installState = (InstallState) state;
        // Play Core status 11 is DOWNLOADED and 4 is INSTALLED; once installed, the main screen's
        // listener is unregistered so it gets no more callbacks.
        if (installState.installStatus() == 11) {
            activity.onUpdateDownloaded();
        } else if (installState.installStatus() == 4) {
            UpdateManager manager = activity.appUpdateManager;
            if (manager != null) {
                manager.unregisterListener(activity.installStateListener);
            }
        }
    }
}
