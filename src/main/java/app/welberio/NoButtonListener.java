package app.welberio;

import android.content.DialogInterface;

/**
 * this class use in FacebookStoriesAdapter <br>
 * if user click No button the dialog is dismissed
 */
public final class NoButtonListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final NoButtonListener instance = new NoButtonListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int arg) {
        dialogInterface.dismiss();
    }
}
