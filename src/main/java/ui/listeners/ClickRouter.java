/*
 * Runs one of two click actions chosen by kind. Kind 0 treats target as an
 * ActivityProfileLowQuality and calls its back handling. Any other kind treats target as a
 * TwitterDownloadFragment and shares the file at its filePath through a SEND chooser, with a
 * content URI from FileProvider and a share message. An empty path does nothing, a path to a
 * missing file shows a toast, and any exception is printed and swallowed.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.download.TwitterDownloadFragment;

import java.io.File;
import java.util.Objects;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dp_download.activities.ActivityProfileLowQuality;

public final class ClickRouter implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
            {
                ActivityProfileLowQuality activity = (ActivityProfileLowQuality) this.target;
                activity.onBackPressed();
                break;
            }
            default:
            {
                TwitterDownloadFragment fragment = (TwitterDownloadFragment) this.target;
                Objects.requireNonNull(fragment);
                try {
                    // An empty filePath means nothing is shared and no message is shown. A null
                    // filePath throws here, and the catch below handles it.
                    if (!fragment.filePath.equals("")) {
                        if (new File(fragment.filePath).exists()) {
                            Intent intent = new Intent("android.intent.action.SEND");
                            // The MIME type comes from the extension. For example, ".../clip.mp4"
                            // gives "mp4" and then "video/mp4". An extension with no known mapping
                            // leaves the intent type null.
                            String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(fragment.filePath);
                            intent.setType(fileExtensionFromUrl != null
                                    ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl)
                                    : null);
                            File file = new File(fragment.filePath);
                            // The authority is the package name plus ".provider". It must match a
                            // FileProvider declared with that authority, or getUriForFile throws
                            // IllegalArgumentException, and the catch below swallows it.
                            intent.putExtra("android.intent.extra.STREAM",
                                    FileProvider.getUriForFile(fragment.requireActivity(), fragment.requireActivity().getPackageName() + ".provider", file));
                            intent.putExtra("android.intent.extra.TEXT",
                                    fragment.requireActivity().getString(R.string.share_app_message)
                                    + "\nhttps://play.google.com/store/apps/details?id=" + fragment.requireActivity().getPackageName());
                            fragment.startActivity(Intent.createChooser(intent, "Share via"));
                        } else {
                            Toast.makeText(fragment.requireActivity(), "Data Deleted.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any failure ends the click silently, apart from the printed stack trace.
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
