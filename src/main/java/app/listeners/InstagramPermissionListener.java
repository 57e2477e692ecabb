/*
 * Handles the Dexter result of a permission request started from ActivityVideoDownloader. If all
 * requested permissions are granted, ActivityInstagram is opened and brought to the front if it
 * already exists; if any was permanently denied, ActivityVideoDownloader's static permission
 * dialog is shown. Rationale prompts are skipped by continuing the request at once.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityInstagram;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;

public final class InstagramPermissionListener implements MultiplePermissionsListener {
    public final ActivityVideoDownloader activity;

    public InstagramPermissionListener(ActivityVideoDownloader downloader) {
        activity = downloader;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continuing immediately skips any custom explanation and lets the system prompt show
        // again.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(activity, ActivityInstagram.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            ActivityVideoDownloader.showPermissionDialog(activity);
        }
    }
}
