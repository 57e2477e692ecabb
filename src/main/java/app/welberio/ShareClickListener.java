/*
 * Shares one downloaded file through the system chooser. It builds an ACTION_SEND intent whose
 * stream is a FileProvider content URI for the path at this row, and adds the share_app_message
 * text followed by a store link for this package. Any failure is caught and only prints a stack
 * trace.
 */
package app.welberio;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Objects;

import utils.FileUtils;

import ixsano.photoeditor.photomontage.R;

public final class ShareClickListener implements View.OnClickListener {

    public final InstaDownloadAdapter adapter;
    public final int position;
    public ShareClickListener(InstaDownloadAdapter instaDownloadAdapter, int i) {
        this.adapter = instaDownloadAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View p0) {
        InstaDownloadAdapter instaDownloadAdapter = this.adapter;
        int i = this.position;
        Objects.requireNonNull(instaDownloadAdapter);
        try {
            if(instaDownloadAdapter.paths.size() != 0) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType(FileUtils.getMimeType(instaDownloadAdapter.paths.get(i)));
                Context context = instaDownloadAdapter.context;
                // The authority is the package name plus .provider, so it must match the
                // FileProvider declared for this app; getUriForFile throws
                // IllegalArgumentException for a file outside its configured paths, which the
                // catch absorbs.
                intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName()+".provider", new File(instaDownloadAdapter.paths.get(i))));
                intent.putExtra("android.intent.extra.TEXT", instaDownloadAdapter.context.getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=" + instaDownloadAdapter.context.getPackageName());
                instaDownloadAdapter.context.startActivity(Intent.createChooser(intent, "Share Video!"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
