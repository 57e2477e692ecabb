/*
 * Shares one stateless dialog button handler that dismisses whichever dialog it is attached to.
 */
package app.download;

// Dismisses the dialog.
public final class DismissClickListener implements android.content.DialogInterface.OnClickListener {

    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
