/*
 * Resets one of two fragment flags when a dialog closes, chosen by kind: 0 resets a Facebook
 * fragment's flag and any other value resets a Twitter fragment's flag.
 */
package app.download;

// Clears the owning fragment's dialog-showing flag when the dialog is dismissed.
public final class DismissFlagListener implements android.content.DialogInterface.OnDismissListener {

    /**
     * Must match the type of target, because onDismiss casts target by kind.
     */
    public final int kind;
    public final androidx.fragment.app.Fragment target;

    public DismissFlagListener(androidx.fragment.app.Fragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(android.content.DialogInterface ignored) {
        switch (kind) {
            case 0:
                ((FacebookDownloadFragment) target).noInternetShown = false;
                break;
            default:
                ((TwitterDownloadFragment) target).dialogShown = false;
                break;
        }
    }
}
