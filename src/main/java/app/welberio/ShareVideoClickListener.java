/*
 * Share-button handler for the download list. When the path list is non-empty, it sends the row's
 * file via ACTION_SEND with a MIME type from FileUtils and a FileProvider content URI. It adds
 * extra text made of the app's share message and its store listing address, then opens a chooser.
 * Exceptions are printed and swallowed.
 */
package app.welberio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import ixsano.photoeditor.photomontage.R;

import utils.FileUtils;

public final class ShareVideoClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        try {
            if (adapter.paths.size() != 0) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(FileUtils.getMimeType(
                        adapter.paths.get(position)
                ));
                // The authority is the package name plus ".provider"; it must match the provider
                // declared for the app, or getUriForFile throws and the catch below absorbs it.
                Uri fileUri = FileProvider.getUriForFile(
                        adapter.context,
                        adapter.context.getPackageName() + ".provider",
                        new File(adapter.paths.get(position))
                );
                intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                String shareAppMessage = adapter.context.getString(
                        R.string.share_app_message
                );
                intent.putExtra(
                        Intent.EXTRA_TEXT,
                        shareAppMessage + "\nhttps://play.google.com/store/apps/details?id="
                        + adapter.context.getPackageName()
                );
                adapter.context.startActivity(Intent.createChooser(intent, "Share Video!"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareVideoClickListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
