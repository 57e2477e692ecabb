/*
 * Only the back key is handled; any other key returns false and gets the dialog's default
 * handling.
 */
package app.download;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Closes the fragment's no-internet dialog on the back key and clears noInternetShown, so the
 * dialog can be shown again.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final InstagramFragment owner;
    public final Dialog dialog;

    public DialogKeyListener(InstagramFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                // While the activity is finishing, the dialog is left alone and the flag keeps its
                // value.
                if (!owner.requireActivity().isFinishing()) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    owner.noInternetShown = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Consumes the back key, so the dialog's default cancel does not also run.
            return true;
        }
        return false;
    }
}
