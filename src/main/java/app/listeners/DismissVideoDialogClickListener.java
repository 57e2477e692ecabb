/*
 * Dialog button handler that dismisses its dialog on any button; the single stateless static
 * instance can be shared by many dialogs.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissVideoDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissVideoDialogClickListener instance = new DismissVideoDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
