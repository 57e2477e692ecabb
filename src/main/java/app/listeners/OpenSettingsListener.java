/*
 * Dialog button handler that closes its dialog and then opens the system app-details settings
 * screen for this app's own package, where the user can change its permissions.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import ixsano.photoeditor.photomontage.activity.Activity_Main;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Activity host = activity;
        int unusedFlag = Activity_Main.UNUSED_FLAG;
        dialogInterface.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", "ixsano.photoeditor.photomontage", null));
        // It is started for a result with request code 101, so the host's onActivityResult
        // receives the return under that code.
        host.startActivityForResult(intent, 101);
    }

    public OpenSettingsListener(Activity activity) {
        this.activity = activity;
    }
}
