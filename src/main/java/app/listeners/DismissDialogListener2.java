/*
 * Dismisses the dialog whichever button was pressed; it holds no state, so the one shared instance
 * can serve every caller.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public static final DismissDialogListener2 instance =
            new DismissDialogListener2();


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
