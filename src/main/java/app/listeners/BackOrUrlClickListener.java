/*
 * Handles a click according to its action code. Code 0 casts the owner to ActivityAppSettings and
 * goes back. Any other code casts it to FacebookDownloadFragment and reloads that fragment's
 * pendingLink into its link field. An owner of the wrong type for its code throws
 * ClassCastException.
 */
package app.listeners;

import android.view.View;

import app.download.FacebookDownloadFragment;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;

public final class BackOrUrlClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public BackOrUrlClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    ActivityAppSettings activity = (ActivityAppSettings) owner;
                    activity.onBackPressed();
                    return;
                }
            default:
                {
                    FacebookDownloadFragment fragment = (FacebookDownloadFragment) owner;
                    try {
                        // The field is cleared first, so a rejected link leaves it empty. Only a
                        // non-empty link containing facebook.com or fb.watch is put back; for
                        // example, an instagram link shows the invalid-URL dialog.
                        fragment.linkInput.setText("");
                        if (!fragment.pendingLink.equals("")
                                && (fragment.pendingLink.contains("facebook.com") || fragment.pendingLink.contains("fb.watch"))) {
                            fragment.linkInput.setText(fragment.pendingLink);
                        } else {
                            fragment.showErrorDialog("Please enter valid URL for download facebook posts, try different URL.");
                        }
                    } catch (Exception e) {
                        // Any exception here, such as from a null pendingLink, shows a different
                        // dialog from the one for a rejected link.
                        fragment.showErrorDialog("There is issue with this url please try different url.");
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
