/*
 * Shares one stateless dialog button handler that cancels whichever dialog it is attached to.
 */
package app.download;

// Cancels the dialog.
public final class CancelClickListener implements android.content.DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
