/*
 * Dexter callback for the permissions that Activity_Main requests: when all of them are granted it
 * opens ActivityMyCreation, and when any is permanently denied it asks Activity_Main to show its
 * permission dialog.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class MainPermissionListener implements MultiplePermissionsListener {
    public final Activity_Main activity;

    public MainPermissionListener(Activity_Main activity_main) {
        this.activity = activity_main;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Goes straight on to the system prompt, with no rationale shown first.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            this.activity.startActivity(new Intent(this.activity, ActivityMyCreation.class));
        }
        // Not an else branch, yet at most one of the two runs, because a permanently denied
        // permission means not all were granted.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            Activity_Main.showPermissionDialog(this.activity);
        }
    }
}
