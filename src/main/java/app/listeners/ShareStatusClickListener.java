/*
 * Handles a click according to its action code. Code 0 clears ActivityAppSettings' cache directory
 * and refreshes its cache info. Code 1 shares the saved status behind a WhatsAppSavedAdapter view
 * holder. Any other code dismisses a Dialog owner. Code 1 reads the static
 * WhatsAppSavedAdapter.statuses list and writes the adapter's mimeType field before building the
 * share intent.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import app.welberio.WhatsAppSavedAdapter;
import ixsano.photoeditor.photomontage.activity.ActivityAppSettings;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public final class ShareStatusClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public ShareStatusClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                {
                    ActivityAppSettings activity = (ActivityAppSettings) owner;
                    try {
                        File cacheDir = activity.getCacheDir();
                        // The toast appears only when a cache directory exists. Exceptions from
                        // deleting are swallowed, and refreshCacheInfo runs after every attempt
                        // either way.
                        if (cacheDir != null && cacheDir.isDirectory()) {
                            ActivityAppSettings.deleteDir(cacheDir);
                            Toast.makeText(activity, "Cache cleared...", 0).show();
                        }
                    } catch (Exception e) {}
                    activity.refreshCacheInfo();
                    return;
                }
            case 1:
                {
                    WhatsAppSavedAdapter.WhatsAppViewHolder holder = (WhatsAppSavedAdapter.WhatsAppViewHolder) owner;
                    // A negative adapter position, which means the holder has no current position,
                    // or an empty list ends the click without any feedback.
                    if (WhatsAppSavedAdapter.statuses.size() != 0 && holder.getAdapterPosition() >= 0) {
                        ModelWpStatus status = WhatsAppSavedAdapter.statuses.get(holder.getAdapterPosition());
                        // The MIME type is stored on the shared adapter before it is read back, so
                        // each share click overwrites it.
                        holder.adapter.mimeType = WhatsAppSavedAdapter.getMimeType(status.getFull_path());
                        WhatsAppSavedAdapter adapter = holder.adapter;
                        String mimeType = adapter.mimeType;
                        String fullPath = status.getFull_path();
                        // A null path ends the click silently, while a missing file shows a short
                        // toast. The share text sends this app's store link along with the file
                        // stream.
                        if (fullPath != null) {
                            try {
                                File file = new File(fullPath);
                                if (file.exists()) {
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    intent.setType(mimeType);
                                    // The FileProvider authority is the package name plus
                                    // .provider. A mismatch throws and is only logged by the catch
                                    // below.
                                    Uri uri = FileProvider.getUriForFile(adapter.context, adapter.context.getPackageName() + ".provider", file);
                                    intent.putExtra("android.intent.extra.TEXT",
                                            "Get more status with this app \nDownload Now \nhttps://play.google.com/store/apps/details?id="
                                            + adapter.context.getPackageName());
                                    intent.putExtra("android.intent.extra.STREAM", uri);
                                    adapter.context.startActivity(Intent.createChooser(intent, "Share via"));
                                } else {
                                    Toast.makeText(adapter.context, "Something went wrong...", 0).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    Dialog dialog = (Dialog) owner;
                    dialog.dismiss();
                    return;
                }
        }
    }
}
