/*
 * Handles a click according to its action code. Code 0 shares a plain-text message with this app's
 * store link from ActivityAppSettings. Any other code goes back from ActivityMyCreationFolder.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import ixsano.photoeditor.photomontage.R;

import androidx.appcompat.app.AppCompatActivity;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreationFolder;

public final class ShareOrBackClickListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity owner;

    public ShareOrBackClickListener(AppCompatActivity owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    Context context = (ActivityAppSettings) owner;
                    // Same share text as ShareDownloadClickListener code 1. The subject is
                    // app_name, and the body is share_app_message followed by a newline and the
                    // store link.
                    String link = "\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.SUBJECT", context.getString(R.string.app_name));
                    intent.putExtra("android.intent.extra.TEXT",
                            context.getString(ixsano.photoeditor.photomontage.R.string.share_app_message) + link);
                    intent.setType("text/plain");
                    context.startActivity(Intent.createChooser(intent, "Share"));
                    return;
                }
            default:
                {
                    // The owner field is typed AppCompatActivity, so this cast fails only when
                    // some other activity is paired with a non-zero code.
                    ActivityMyCreationFolder activity = (ActivityMyCreationFolder) owner;
                    activity.onBackPressed();
                    return;
                }
        }
    }
}
