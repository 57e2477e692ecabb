/*
 * Closes whichever dialog was clicked; it holds no state, so one shared INSTANCE serves every
 * dialog button.
 */
package app.listeners;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
