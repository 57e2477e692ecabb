/*
 * Click handler that runs one of four actions chosen by a mode fixed at construction, casting the
 * stored owner to the type that action needs. Mode 0 asks the video downloader for storage
 * permissions. Mode 1 opens the settings screen from the main activity. Mode 2 acts as back on the
 * how-to screen. Any other mode checks the Instagram fragment's saved URL and puts it back into
 * the link field.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.karumi.dexter.Dexter;

import app.download.InstagramFragment;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.activity.Activity_Main;
import ixsano.photoeditor.photomontage.activity.InstagramHowToUse;

public final class InstagramUrlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values above 2 all take the fragment branch.
     */
    public final int mode;
    /**
     * Cast on every click, so it must be the class the mode expects.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0 -> {
                ActivityVideoDownloader downloader = (ActivityVideoDownloader) this.owner;
                // Asks Dexter for read and write storage together, with callbacks on the calling
                // thread. Results go to the Facebook permission listener and request errors go to
                // the error handler.
                Dexter.withContext(downloader).withPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE").withListener(new FaceBookPermissionListener(downloader)).withErrorListener(new PermissionErrorHandler(downloader)).onSameThread().check();
            }
            case 1 -> {
                Activity_Main activity = (Activity_Main) this.owner;
                activity.startActivity(new Intent(activity, ActivityAppSettings.class));
            }
            case 2 -> {
                InstagramHowToUse instagramHowToUse = (InstagramHowToUse) this.owner;
                instagramHowToUse.onBackPressed();
            }
            default -> {
                InstagramFragment fragment = (InstagramFragment) this.owner;
                try {
                    // The field is cleared first, so a rejected saved URL leaves it empty while
                    // the message is shown.
                    fragment.linkInput.setText("");
                    // An empty saved URL, or one lacking "instagram.com", gets the message. A null
                    // one throws here and is caught and printed below.
                    if (fragment.savedUrl.equals("") || !fragment.savedUrl.contains("instagram.com")) {
                        fragment.showMessageDialog("Please enter valid URL for download instagram posts or reels, try different URL.");
                    } else {
                        fragment.linkInput.setText(fragment.savedUrl);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public InstagramUrlClickListener(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }
}
