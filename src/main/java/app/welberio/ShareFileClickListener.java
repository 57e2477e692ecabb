/*
 * Share-button handler for a story row. It builds an ACTION_SEND intent for the saved file
 * story_<cacheKey> in the adapter's save directory, exposes the file through the FileProvider
 * authority made from the package name plus ".provider", and opens a chooser. Any exception,
 * including one from getUriForFile, is printed and dropped.
 */
package app.welberio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ShareFileClickListener implements View.OnClickListener {
    public final FacebookStoriesAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        try {
            File file = new File(adapter.saveDirectory, "story_" + adapter.items.get(position).cacheKey);
            Intent intentShareFile = new Intent(Intent.ACTION_SEND);

            String shareFilePath = adapter.saveDirectory + "story_" + adapter.items.get(position).cacheKey;       //Target file
            // The MIME type is guessed from the extension of this built path string; when no known
            // extension is found, the type stays null.
            String extension = MimeTypeMap.getFileExtensionFromUrl(shareFilePath);
            String mimeType = null;

            if (extension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            }
            intentShareFile.setType(mimeType);
            Uri fileUri = FileProvider.getUriForFile(
                    adapter.context,
                    adapter.context.getPackageName() + ".provider",
                    file
            );
            intentShareFile.putExtra(Intent.EXTRA_STREAM, fileUri);
            adapter.context.startActivity(Intent.createChooser(intentShareFile, "Share via"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareFileClickListener(FacebookStoriesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
