/*
 * Handles the final click for one of three hosts, chosen by mode. Modes 0 and 1 close a rating
 * dialog and route by a number held on the activity: three or less opens ActivityAppFeedBack, and
 * anything higher stores check_rate and opens the store page. Any other mode starts a download on
 * FacebookDownloadFragment when a network is available and then closes its dialog; otherwise it
 * shows a no-connection toast. The target must be the type its mode expects.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.util.Objects;

import app.download.FacebookDownloadFragment;
import utils.FileUtils;

import ixsano.photoeditor.photomontage.activity.ActivityAppFeedBack;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class RatingClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityAppSettings activity = (ActivityAppSettings) this.target;
                Dialog dialog = this.dialog;
                int flag = ActivityAppSettings.UNUSED_FLAG;
                Objects.requireNonNull(activity);
                try {
                 // Dismiss is wrapped because it can throw once the dialog's window is gone;
                 // either way the navigation below still runs.
                 if (dialog.isShowing()) {
                 dialog.dismiss();
                 }

                } catch (Exception ex) {
                 ex.printStackTrace();
                }
                Intent i;
                // Low ratings go to the feedback screen, higher ones to the store page
                if (activity.selectedRating <= 3) {
                 i = new Intent(activity, ActivityAppFeedBack.class);
                 i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                 // An existing feedback screen is reordered to the front, with no transition
                 // animation.
                 i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                } else {

                 // check_rate is saved only on the store path, so after a low rating the rating
                 // dialog in MultiActionClickListener2 can still appear again; apply writes
                 // asynchronously.
                 activity.editor.putBoolean("check_rate", true);
                 activity.editor.apply();
                 // The store page is opened for a fixed package id rather than the running package
                 // name.
                 i = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=ixsano.photoeditor.photomontage"));
                }
                activity.startActivity(i);
                return;
            case 1:
                Activity_Main activity2 = (Activity_Main) this.target;
                Dialog dialog2 = this.dialog;
                int unused = Activity_Main.UNUSED_FLAG;
                Objects.requireNonNull(activity2);
                try {
                 if (dialog2.isShowing()) {
                  dialog2.dismiss();
                  }
                } catch (Exception ex2) {
                 ex2.printStackTrace();
                 }
                Intent i2;
                // Mode 1 checks backPressCount against the same threshold: a count of 2 opens
                // feedback, and 4 stores check_rate and opens the store.
                if (activity2.backPressCount <= 3) {
                 i2 = new Intent(activity2, ActivityAppFeedBack.class);
                 i2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                 i2.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                } else {

                 activity2.prefsEditor.putBoolean("check_rate", true);
                 activity2.prefsEditor.apply();
                 i2 = new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=ixsano.photoeditor.photomontage"));
                }
                activity2.startActivity(i2);
                return;
            default:
                FacebookDownloadFragment fragment = (FacebookDownloadFragment) this.target;
                Dialog dialog3 = this.dialog;
                int flag2 = FacebookDownloadFragment.INITIAL_STATE;
                // With no connection, startDownload is never called and the dialog stays open
                // behind the toast.
                if (FileUtils.isNetworkAvailable(fragment.requireContext())) {
                    fragment.startDownload();
                    try {
                        // The dialog closes only after startDownload returns, and only while the
                        // host activity is not finishing.
                        if (!fragment.requireActivity().isFinishing() && dialog3.isShowing()) {
                            dialog3.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                Toast.makeText(fragment.getActivity(), "No Internet Connection", 0).show();
                return;
        }
    }

    /**
     * dialog is the rating or download dialog that this click closes.
     */
    public RatingClickListener(Object target, Dialog dialog, int mode) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }
}
