/*
 * Handles the Dexter result of a permission request from Activity_Main. A full grant opens
 * ActivityWebBrowser, and a permanently denied permission shows Activity_Main's permission dialog.
 * The token is continued immediately when a rationale would be due.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityWebBrowser;
import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class WebBrowserPermissionListener implements MultiplePermissionsListener {
    public final Activity_Main activity;

    public WebBrowserPermissionListener(Activity_Main main) {
        activity = main;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // No reorder flag is added here, so the launch follows the activity's default launch
            // behavior.
            activity.startActivity(new Intent(activity, ActivityWebBrowser.class));
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            Activity_Main.showPermissionDialog(activity);
        }
    }
}
