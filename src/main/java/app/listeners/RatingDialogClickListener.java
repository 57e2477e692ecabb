/*
 * Click handler with four actions chosen by a mode fixed at construction. Modes 0 and 1 act as
 * back on the creations screen and the video downloader. Mode 2 builds and shows a five-star
 * rating dialog on the main activity, unless a stored flag says a rating was already given. Any
 * other mode either sends a logged-out user to the login screen or asks a logged-in user to
 * confirm before the logout listener runs. The owner is cast per click and must match the mode.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.download.InstagramFragment;
import app.download.LogoutConfirmClickListener;
import app.welberio.DialogButtonListener;
import api.LoginSessionChecker;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoginActivity;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                ActivityMyCreation myCreation = (ActivityMyCreation) this.owner;
                myCreation.onBackPressed();
            }
            case 1 -> {
                ActivityVideoDownloader downloader = (ActivityVideoDownloader) this.owner;
                downloader.onBackPressed();
            }
            case 2 -> {
                Activity_Main activity = (Activity_Main) this.owner;
                // The "check_rate" preference defaults to false. Once it is true, the dialog is
                // never built again and only a toast appears.
                if (!activity.prefs.getBoolean("check_rate", false)) {
                    Dialog dialog = new Dialog(activity);
                    // A ColorDrawable of color 0 is fully transparent, so only the inflated layout
                    // is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Feature 1 is Window.FEATURE_NO_TITLE, and Android needs it requested before
                    // setContentView below.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dailog_rating);
                    // Back presses and outside touches do not close the dialog.
                    dialog.setCancelable(false);
                    ImageView img1 = (ImageView) dialog.findViewById(R.id.img1);
                    ImageView img2 = (ImageView) dialog.findViewById(R.id.img2);
                    ImageView img3 = (ImageView) dialog.findViewById(R.id.img3);
                    ImageView img4 = (ImageView) dialog.findViewById(R.id.img4);
                    ImageView img5 = (ImageView) dialog.findViewById(R.id.img5);
                    // Each star gets its own listener, all with mode 1. In the three star handlers
                    // shown here, any nonzero mode selects the Activity_Main branch: tapping the
                    // fifth star stores 5 in backPressCount and lights all five stars.
                    img1.setOnClickListener(new RateDialogClickListener(activity, dialog, img1, img2, img3, img4, img5, 1));
                    img2.setOnClickListener(new RatingStarsClickListener(activity, dialog, img1, img2, img3, img4, img5, 1));
                    img3.setOnClickListener(new RatingFeedbackSelectListener(activity, dialog, img1, img2, img3, img4, img5, 1));
                    img4.setOnClickListener(new RatingFourSelectListener(activity, dialog, img1, img2, img3, img4, img5, 1));
                    img5.setOnClickListener(new RatingFiveSelectListener(activity, dialog, img1, img2, img3, img4, img5, 1));
                    // Both bottom buttons are given the dialog itself, so they can act on it
                    // directly.
                    dialog.findViewById(R.id.txt_notnow).setOnClickListener(new DialogDismissListener(dialog, 1));
                    dialog.findViewById(R.id.txt_submit).setOnClickListener(new RatingClickListener(activity, dialog, 1));
                    dialog.show();
                } else {
                    Toast.makeText(activity, "The rate is already given", 0).show();
                }
            }
            default -> {
                InstagramFragment fragment = (InstagramFragment) this.owner;
                // The login check uses the fragment's context. Logged-out users go straight to the
                // login screen with request code 100.
                if (!LoginSessionChecker.getInstance(fragment.context).isLoggedIn()) {
                    fragment.startActivityForResult(new Intent(fragment.context, ProfileLoginActivity.class), 100);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.context);
                    // Yes runs the logout confirmation listener. Cancel uses the shared cancel
                    // listener.
                    builder.setPositiveButton(fragment.getResources().getString(R.string.yes), new LogoutConfirmClickListener(fragment));
                    builder.setNegativeButton(fragment.getResources().getString(R.string.cancel), DialogButtonListener.CANCEL_LISTENER);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.setTitle(fragment.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
                    try {
                        // The dialog is shown only while the host activity is not finishing. If
                        // the fragment has no activity, the null dereference is caught and printed
                        // instead of crashing the click.
                        if (!fragment.getActivity().isFinishing()) {
                            alertDialog.show();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }
    }

    public RatingDialogClickListener(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }
}
