/*
 * Dialog button handler that dismisses the dialog and then finishes the held ProfileImageActivity,
 * which leaves that screen.
 */
package ui.listeners;

import android.content.DialogInterface;

import java.util.Objects;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final ProfileImageActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ProfileImageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The dialog is dismissed before finishing, so it is not left showing over an activity
        // that is going away.
        dialog.dismiss();
        activity.finish();
    }

    public ExitDialogListener(ProfileImageActivity activity) {
        this.activity = activity;
    }
}
