package profile;

import android.content.DialogInterface;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;

import ixsano.photoeditor.photomontage.dpcreater.creation.ProfileShareActivity;

/**
 * "Yes" of the share screen's confirm dialog: deletes the saved picture, tells the media store,
 * and closes the share screen.
 */
public final class ProfileYesListener implements DialogInterface.OnClickListener {
    public final ProfileShareActivity activity;

    public ProfileYesListener(ProfileShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        File file = new File(activity.imagePath);
        if (file.delete()) {
            MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
            Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }
}
