/*
 * Closes a dialog when a view is clicked, and both type branches behave the same. The dialog is
 * dismissed only while it is showing, and any exception from the check or the dismissal is printed
 * rather than thrown, so the click never propagates an error to the host. The type only decides
 * which host class constant is read first.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class DialogDismissListener implements View.OnClickListener {
   public final int type;
   public final Dialog dialog;

   @Override
   public final void onClick(View view) {
      Dialog current;
      switch(this.type) {
      case 0:
         current = this.dialog;
         int defaultValue = ActivityAppSettings.DEFAULT_VALUE;

         try {
            if (current.isShowing()) {
               current.dismiss();
            }
            break;
         } catch (Exception e) {
            e.printStackTrace();
            break;
         }
      default:
         current = this.dialog;
         int unusedFlag = Activity_Main.UNUSED_FLAG;

         try {
            if (current.isShowing()) {
               current.dismiss();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public DialogDismissListener(Dialog dialog, int type) {
      this.type = type;
      this.dialog = dialog;
   }
}
