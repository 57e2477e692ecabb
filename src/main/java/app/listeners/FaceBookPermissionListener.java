/*
 * Receives the Dexter result of a multi-permission request made from ActivityVideoDownloader. When
 * every permission is granted it opens FaceBookActivity; if any permission was permanently denied
 * it shows the activity's permission dialog instead. A permanent denial means not all permissions
 * were granted, so at most one of the two branches acts.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.FaceBookActivity;

public final class FaceBookPermissionListener  implements MultiplePermissionsListener {
    public final ActivityVideoDownloader activity;

    public FaceBookPermissionListener(ActivityVideoDownloader downloader) {
        activity = downloader;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        // The request continues at once with no custom explanation, so the system prompt is shown
        // again.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            Intent intent = new Intent(activity, FaceBookActivity.class);
            // An already running FaceBookActivity is moved to the front rather than started a
            // second time.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivity(intent);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            ActivityVideoDownloader.showPermissionDialog(activity);
        }
    }
}
