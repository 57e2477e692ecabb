/*
 * Dexter listener for a multiple-permission request made from the more-tools screen. When every
 * permission is granted it opens the profile downloader. When any permission is permanently denied
 * it asks the tools screen to show its settings dialog. Other outcomes do nothing.
 */
package app.listeners;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import ixsano.photoeditor.photomontage.activity.ActivityMoreTool;
import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;

public final class ToolProfilePermissionListener implements MultiplePermissionsListener {
    public final ActivityMoreTool host;

    public ToolProfilePermissionListener(ActivityMoreTool host) {
        this.host = host;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Continues to the system prompt without any explanation of its own first.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        // The launch and the settings dialog are decided separately. A plain, non-permanent denial
        // triggers neither.
        if (report.areAllPermissionsGranted()) {
            this.host.startActivity(new Intent(this.host, ActivityProfileDownloader.class));
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            ActivityMoreTool.showSettingsDialog(this.host);
        }
    }
}
