/*
 * One listener type serves three screens: kind picks the branch, and the stored activity is cast
 * to the screen that branch expects. Kind 0 sends a back press to the profile downloader. Kind 1
 * opens a delete confirmation on the image viewer, and its Yes button hands the viewer to
 * DeleteConfirmListener. Any other kind reads saved flags on the profile creator and then either
 * saves the image or shows a short toast.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsappImageView;
import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;

/** Click listener whose action depends on {@code kind}: go back, confirm a delete or continue with the photo. */
public final class ActionClickListener3 implements View.OnClickListener {

  /**
   * Only 0 and 1 are fixed cases; every other value falls to the profile creator branch. The
   * activity must be the class that branch casts to, or the cast throws ClassCastException.
   */
  public final int kind;
  public final Activity activity;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        {
          Activity downloader = (ActivityProfileDownloader) activity;
          downloader.onBackPressed();
          return;
        }
      case 1:
        {
          ActivityWhatsappImageView viewer = (ActivityWhatsappImageView) activity;
          MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(viewer);
          builder.setMessage(R.string.delete_message);
          builder.setNegativeButton("No", DismissDialogListener.INSTANCE);
          // Taps outside the dialog and the back key do not close it, so it ends only through No
          // or Yes.
          builder.setCancelable(false);
          builder.setPositiveButton(
              viewer.getResources().getString(R.string.yes), new DeleteConfirmListener(viewer));
          builder.show();
          return;
        }
      default:
        {
          ProfileCreaterActivity creator = (ProfileCreaterActivity) activity;
          // Read from the creator's static preferences, so the result is whatever was last stored
          // under PhotoSelected.
          boolean photoSelected =
              ProfileCreaterActivity.preferences.getBoolean("PhotoSelected", false);
          Context applicationContext;
          String message;
          // Saving needs PhotoSelected true and, when isPro is set, the flag under link true as
          // well. Both default to false. A locked screen shows the unlock message even when a
          // photo is selected.
          if (ProfileCreaterActivity.isPro) {
            if (!ProfileCreaterActivity.preferences.getBoolean(ProfileCreaterActivity.link, false)) {
              applicationContext = creator.getApplicationContext();
              message = "Watch ad to unlock.";
            } else {
              if (photoSelected) {
                creator.saveImage();
                return;
              }
              applicationContext = creator.getApplicationContext();
              message = "Please select photo...";
            }
          } else {
            if (photoSelected) {
              creator.saveImage();
              return;
            }
            applicationContext = creator.getApplicationContext();
            message = "Please select photo...";
          }
          Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
          return;
        }
    }
  }

  public ActionClickListener3(Activity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
}
