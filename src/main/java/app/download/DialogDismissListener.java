/*
 * Clears InstagramFragment's noInternetShown flag each time the dialog it is set on is dismissed,
 * by a button, back or code alike.
 */
package app.download;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final InstagramFragment owner;

    public DialogDismissListener(InstagramFragment instagramFragment) {
        this.owner = instagramFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        this.owner.noInternetShown = false;
    }
}
