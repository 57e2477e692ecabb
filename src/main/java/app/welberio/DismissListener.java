package app.welberio;

import android.content.DialogInterface;

/**
 * A dialog's No button: it only dismisses the dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * Stateless, so a single shared instance is reused for all dialogs.
     */
    public final static DismissListener instance = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
