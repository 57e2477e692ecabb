/*
 * Dialog button handler that opens ProfileLoginActivity from the held ProfileImageActivity with a
 * "LogIn" extra set to true. It starts the activity for a result, so ProfileImageActivity is told
 * when the login screen returns.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Objects;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoginActivity;

public final class LoginDialogListener implements DialogInterface.OnClickListener {
    public final ProfileImageActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileImageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, ProfileLoginActivity.class);
        intent.putExtra("LogIn", true);
        // Request code 10 comes back to the activity's onActivityResult, which uses it to tell
        // this login result apart from others.
        activity.startActivityForResult(intent, 10);
    }

    public LoginDialogListener(ProfileImageActivity activity) {
        this.activity = activity;
    }
}
