/*
 * Click handler with three actions chosen by a mode fixed at construction. Mode 0 asks the video
 * downloader for storage permissions. Mode 1 opens the privacy policy link from the main activity.
 * Any other mode starts the profile login screen from the Instagram fragment. The owner is cast
 * per click and must match the mode.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.karumi.dexter.Dexter;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoginActivity;
import app.download.InstagramFragment;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                ActivityVideoDownloader downler = (ActivityVideoDownloader) this.owner;
                // Same storage request as the Instagram handler's mode 0, but results go to the
                // Twitter permission listener.
                Dexter.withContext(downler).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new TwitterPermissionListener(downler)).withErrorListener(new PermissionErrorHandler(downler)).onSameThread().check();
            }
            case 1 -> {
                Activity_Main activity = (Activity_Main) this.owner;
                // The link comes from a string resource and is passed to whichever app handles a
                // view intent for it.
                String resources = activity.getResources().getString(R.string.privacy_policy_link);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(resources));
                activity.startActivity(intent);
            }
            default -> {
                InstagramFragment fragment = (InstagramFragment) this.owner;
                // Started for a result with request code 100, the same code the rating listener's
                // logged-out branch uses for this login screen.
                fragment.startActivityForResult(new Intent(fragment.context, ProfileLoginActivity.class), 100);
            }
        }
    }

    public MultiActionClickListener(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }
}
