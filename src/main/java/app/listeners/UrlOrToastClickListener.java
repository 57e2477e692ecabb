/*
 * Handles a click according to its action code. Code 0 shows a short toast on the settings screen
 * naming the download folder. Any other code checks the Facebook fragment's typed link and starts
 * its download. The check matches the Instagram case in PermissionOrShareClickListener, but resets
 * FileUtils.facebookLoaded, videoUrl and imageUrl instead.
 */
package app.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import app.download.FacebookDownloadFragment;
import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;

public final class UrlOrToastClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public UrlOrToastClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    ActivityAppSettings activity = (ActivityAppSettings) owner;
                    Toast.makeText(activity, "Your download path is Internal Storage > Download > Video Downloader", 0).show();
                    return;
                }
            default:
                {
                    FacebookDownloadFragment fragment = (FacebookDownloadFragment) owner;
                    String url = fragment.linkInput.getText().toString();
                    Context context;
                    Resources resources;
                    int messageId;
                    // An empty field shows the enter_url toast. Text that Patterns.WEB_URL
                    // rejects, such as "hello world" with its space, shows enter_valid_url. Both
                    // end at the shared toast below.
                    if (url.equals("")) {
                        context = fragment.context;
                        resources = fragment.getResources();
                        messageId = R.string.enter_url;
                    } else {
                        if (Patterns.WEB_URL.matcher(url).matches()) {
                            // The flag and both URLs are cleared before startDownload, and only
                            // for a link that matches. A rejected link leaves them as they were.
                            FileUtils.facebookLoaded = false;
                            fragment.videoUrl = "";
                            fragment.imageUrl = "";
                            fragment.startDownload();
                            return;
                        }
                        context = fragment.context;
                        resources = fragment.getResources();
                        messageId = R.string.enter_valid_url;
                    }
                    Toast.makeText(context, resources.getString(messageId), 0).show();
                    return;
                }
        }
    }
}
