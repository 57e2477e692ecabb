/*
 * Dialog button handler for the held ProfileLoadingActivity that dismisses the dialog and then
 * finishes the activity, leaving the screen.
 */
package ui.listeners;

import android.content.DialogInterface;

import java.util.Objects;

import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

public final class LoginPromptCancelListener implements DialogInterface.OnClickListener
{
    public final ProfileLoadingActivity activity;

    public LoginPromptCancelListener(ProfileLoadingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ProfileLoadingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Dismissing first keeps the dialog from outliving the activity being finished.
        dialog.dismiss();
        activity.finish();

    }
}
