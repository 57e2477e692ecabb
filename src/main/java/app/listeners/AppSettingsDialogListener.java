/*
 * Dismisses the clicked dialog, then opens the system app-details settings screen for the fixed
 * package through the held activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class AppSettingsDialogListener implements DialogInterface.OnClickListener {

    public final Activity activity;

    public AppSettingsDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "ixsano.photoeditor.photomontage", null));
        // The screen is started for a result, so the host activity's onActivityResult is called
        // with request code 101 when the settings screen returns.
        activity.startActivityForResult(intent, 101);
    }
}
