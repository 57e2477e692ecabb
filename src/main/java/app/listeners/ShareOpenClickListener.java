/*
 * Handles a click in one of two modes: sharing a saved photo from
 * ActivityMyCreationFolder.PhotoAdapter, or opening a story from FacebookStoriesAdapter. Both read
 * the item at the stored position from the adapter's list, so that index must still exist when the
 * click arrives. A story is shown from its saved file when one exists and from its remote url
 * otherwise, and a toast appears when neither is possible.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreationFolder;
import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.activity.ActivityVideoPlayer;

import app.welberio.FacebookStoriesAdapter;

public final class ShareOpenClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    /**
     * Index into photoPaths in mode 0 and into items in the other mode.
     */
    public final int position;

    public ShareOpenClickListener(Object holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                ActivityMyCreationFolder.PhotoAdapter photoAdapter = (ActivityMyCreationFolder.PhotoAdapter) holder;
                int i = position;
                // The FileProvider authority is the package name plus ".provider"; it must match a
                // declared provider, or getUriForFile throws before the try block is reached.
                Uri uri = FileProvider.getUriForFile(photoAdapter.activity, photoAdapter.activity.getPackageName() + ".provider", new File(photoAdapter.photoPaths.get(i)));
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // The MIME type is derived from the file path, so the type receivers see
                    // matches the shared file.
                    intent.setType(FileUtils.getMimeType(photoAdapter.photoPaths.get(i)));
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    // The share text is the app's message string followed by a link to the app's
                    // store page, built from the package name.
                    intent.putExtra("android.intent.extra.TEXT", photoAdapter.activity.getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=" + photoAdapter.activity.getPackageName());
                    // A chooser lets the user pick the receiving app; a failure to start it is
                    // only printed.
                    photoAdapter.activity.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                FacebookStoriesAdapter facebookStoriesAdapter = (FacebookStoriesAdapter) holder;
                int i3 = position;
                // A video is recognised by ".mp4" anywhere in cacheKey; anything else is opened as
                // an image.
                if (facebookStoriesAdapter.items.get(i3).cacheKey.contains(".mp4")) {
                    // A saved story is stored in saveDirectory as "story_" plus cacheKey, so
                    // cacheKey "a.mp4" maps to story_a.mp4, and a saved copy is used ahead of the
                    // remote url.
                    if (new File(facebookStoriesAdapter.saveDirectory, "story_" + facebookStoriesAdapter.items.get(i3).cacheKey).exists()) {
                        Intent intent5 = new Intent(facebookStoriesAdapter.context, ActivityVideoPlayer.class);
                        intent5.putExtra("path", facebookStoriesAdapter.saveDirectory + "/story_" + facebookStoriesAdapter.items.get(i3).cacheKey);
                        facebookStoriesAdapter.context.startActivity(intent5);
                        return;
                    } else if (FileUtils.isNetworkAvailable(facebookStoriesAdapter.context)) {
                        Intent intent6 = new Intent(facebookStoriesAdapter.context, ActivityVideoPlayer.class);
                        intent6.putExtra("path", facebookStoriesAdapter.items.get(i3).url);
                        facebookStoriesAdapter.context.startActivity(intent6);
                        return;
                    }
                } else if (new File(facebookStoriesAdapter.saveDirectory, "story_" + facebookStoriesAdapter.items.get(i3).cacheKey).exists()) {
                    Intent intent3 = new Intent(facebookStoriesAdapter.context, ActivitySingleImage.class);
                    intent3.putExtra("path", facebookStoriesAdapter.saveDirectory + "/story_" + facebookStoriesAdapter.items.get(i3).cacheKey);
                    intent3.putExtra("check", "insta");
                    facebookStoriesAdapter.context.startActivity(intent3);
                    return;
                } else if (FileUtils.isNetworkAvailable(facebookStoriesAdapter.context)) {
                    Intent intent4 = new Intent(facebookStoriesAdapter.context, ActivitySingleImage.class);
                    intent4.putExtra("path", facebookStoriesAdapter.items.get(i3).url);
                    intent4.putExtra("check", "insta");
                    facebookStoriesAdapter.context.startActivity(intent4);
                    return;
                }
                // Reached only when there is no saved copy and no network, for images and videos
                // alike.
                Toast.makeText(facebookStoriesAdapter.context, "Check Internet Connection", 0).show();
                return;
        }
    }
}
