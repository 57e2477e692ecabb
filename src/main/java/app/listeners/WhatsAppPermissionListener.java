/*
 * Handles the Dexter result of a permission request made from ActivityVideoDownloader. Once every
 * permission is granted it opens ActivityWhatsApp. If any permission was denied permanently,
 * ActivityVideoDownloader.showPermissionDialog is called instead. Rationale prompts get no
 * explanation, because the token is continued right away.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.ActivityWhatsApp;

public final class WhatsAppPermissionListener implements MultiplePermissionsListener {
    public final ActivityVideoDownloader activity;

    public WhatsAppPermissionListener(ActivityVideoDownloader downloader) {
        activity = downloader;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // Continuing the token makes the system ask again at once instead of pausing for an
        // explanation.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(activity, ActivityWhatsApp.class);
            // A running instance is brought forward instead of stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
        // This runs after the grant check; a report with a permanent denial has not granted every
        // permission, so no screen has been opened.
        if (report.isAnyPermissionPermanentlyDenied()) {
            ActivityVideoDownloader.showPermissionDialog(activity);
        }
    }
}
