/*
 * PermissionCallback that handles a rationale request by showing a Material dialog on the held
 * ProfileImageActivity. The dialog explains why storage access is needed.
 */
package ui.listeners;

import java.util.Objects;

import callbacks.PermissionCallback;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;
import permission.DialogRequest;

public final class PermissionRationaleShower implements PermissionCallback
{
    public final ProfileImageActivity activity;

    @Override
    public final void showRationale(DialogRequest dialogRequest)
    {
        ProfileImageActivity activity = this.activity;
        Objects.requireNonNull(activity);
        MaterialAlertDialogBuilder cdb = new MaterialAlertDialogBuilder(activity);
        cdb.setMessage("Please confirm the access permission to save and view downloaded photos.");
        // Cancel only closes the dialog and never calls proceed, so the pending request is not
        // continued.
        cdb.setNegativeButton("Cancel",DismissListener.INSTANCE);
        // Ok wraps the request in PermissionConfirmListener, which calls proceed on its requester.
        cdb.setPositiveButton("Ok", new PermissionConfirmListener(dialogRequest));
        cdb.show();

    }


    public PermissionRationaleShower(ProfileImageActivity activity)
    {
        this.activity = activity;
    }
}
