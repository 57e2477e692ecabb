/*
 * Handles the Dexter result of a permission request made from Activity_Main. When all permissions
 * are granted it starts ActivityVideoDownloader with the reorder flag, so an existing instance
 * comes forward; a permanent denial shows Activity_Main's permission dialog. Rationale requests
 * continue at once without an explanation.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class VideoDownloaderPermissionListener implements MultiplePermissionsListener {
    public final Activity_Main activity;

    public VideoDownloaderPermissionListener(Activity_Main main) {
        activity = main;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // A full grant and a permanent denial cannot both be true for one report, so only one
        // branch acts.
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(activity, ActivityVideoDownloader.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            Activity_Main.showPermissionDialog(activity);
        }
    }
}
