/*
 * Handles a dialog button according to its action code. Code 0 treats the owner as an
 * ActivityMyCreation.FolderAdapter and dismisses the dialog. Any other code treats the owner as
 * ProfileLoadingActivity and starts ProfileLoginActivity for a result.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoginActivity;

public final class DialogOrLoginClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;

    public DialogOrLoginClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // Dismiss is called only while the adapter's activity is not finishing; otherwise
                // the click does nothing.
                if (!((ActivityMyCreation.FolderAdapter) owner).activity.isFinishing()) {
                    dialog.dismiss();
                }
                return;
            default:
                {
                    ComponentActivity activity = (ProfileLoadingActivity) owner;
                    Intent intent = new Intent(activity, ProfileLoginActivity.class);
                    // The LogIn extra is set to true. Request code 10 identifies this launch when
                    // its result returns to ProfileLoadingActivity's result callback.
                    intent.putExtra("LogIn", true);
                    activity.startActivityForResult(intent, 10);
                    return;
                }
        }
    }
}
