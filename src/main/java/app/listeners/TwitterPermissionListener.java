/*
 * Dexter callback for the permissions that ActivityVideoDownloader requests: when all of them are
 * granted it opens ActivityTwitter, and when any is permanently denied it shows the activity's
 * static permission dialog. The request always goes on without showing a rationale screen.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityTwitter;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;

public final class TwitterPermissionListener implements MultiplePermissionsListener {
    public final ActivityVideoDownloader activity;

    public TwitterPermissionListener(ActivityVideoDownloader activityVideoDownloader) {
        this.activity = activityVideoDownloader;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
        // Goes on to the system prompt at once; no rationale is shown before asking again.
        permissionToken.continuePermissionRequest();
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Intent intent = new Intent(activity, ActivityTwitter.class);
            // An existing ActivityTwitter is brought forward instead of being stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
        // At most one of the two branches runs, because a permanently denied permission means not
        // all were granted.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
            ActivityVideoDownloader.showPermissionDialog(activity);
        }
    }
}
