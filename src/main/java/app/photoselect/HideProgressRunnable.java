/*
 * Hides the static ProfileCreaterActivity.rewardedLayout when run; the single stateless instance
 * can be posted repeatedly.
 */
package app.photoselect;

import android.view.View;

import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;

public final class HideProgressRunnable implements Runnable {

    public static final HideProgressRunnable instance = new HideProgressRunnable();

    @Override
    public final void run() {
        ProfileCreaterActivity.rewardedLayout.setVisibility(View.GONE);
    }
}
