/*
 * Handles the Dexter result of a permission request started from Activity_Main. Granting every
 * permission opens ActivityMoreTool, reusing a running instance through the reorder flag. A
 * permanent denial calls Activity_Main.showPermissionDialog instead. Rationale prompts never show
 * an explanation, because the token is continued at once.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class MoreToolPermissionListener implements MultiplePermissionsListener {
    public final Activity_Main activity;

    public MoreToolPermissionListener(Activity_Main main) {
        activity = main;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // The two checks run one after the other; a full grant excludes a permanent denial, so
        // they never both act.
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(activity, ActivityMoreTool.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            Activity_Main.showPermissionDialog(activity);
        }
    }
}
