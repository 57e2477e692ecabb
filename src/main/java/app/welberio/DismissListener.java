package app.welberio;

import android.content.DialogInterface;

/**
 * this class use in DownloadListAdapter <br>
 * if user click No button this dialog was dismiss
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
