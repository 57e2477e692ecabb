/*
 * When run, clears Activity_Main's exitPending flag on whatever thread or handler executes it.
 */
package app.listeners;

import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class ResetFlagRunnable implements Runnable {
    public final Activity_Main activity;

    public ResetFlagRunnable(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.exitPending = false;
    }
}
