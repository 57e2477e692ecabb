/*
 * Dialog button handler that dismisses its dialog and then opens the system app-details settings
 * page. The page is started for a result with request code 101.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public OpenAppSettingsClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Activity activity = this.activity;
        dialog.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package name is written here as a fixed string rather than read from the activity.
        intent.setData(Uri.fromParts("package", "ixsano.photoeditor.photomontage", null));
        activity.startActivityForResult(intent, 101);
    }
}
