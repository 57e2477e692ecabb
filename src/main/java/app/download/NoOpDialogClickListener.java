/*
 * Shared, stateless dialog button handler that does nothing, so a button just closes its alert
 * with no other effect.
 */
package app.download;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // intentionally does nothing
    }
}
