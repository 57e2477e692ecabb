/*
 * Handles key presses on a dialog shown by FacebookDownloadFragment. The back key closes the
 * dialog and clears the fragment's noInternetShown flag, and every other key passes through
 * unhandled.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {

    public final FacebookDownloadFragment owner;

    public final Dialog dialog;

    public DialogBackKeyListener(FacebookDownloadFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        FacebookDownloadFragment owner = this.owner;
        Dialog dialog = this.dialog;
        // 4 is KeyEvent.KEYCODE_BACK. Returning true consumes it even when the activity is
        // finishing or an exception was caught, so the dialog's own back handling never runs.
        if (i == 4) {
            try {
                if (!owner.requireActivity().isFinishing()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    owner.noInternetShown = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }
}
