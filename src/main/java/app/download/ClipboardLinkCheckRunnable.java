/*
 * Reads the first item of the primary clip into the owner fragment's pendingLink. When that text
 * contains "facebook.com" or "fb.watch", it is put in linkInput, and startDownload is called
 * unless the input equals the string stored under "link". Any exception is printed and dropped.
 */
package app.download;

import android.content.ClipData;
import android.text.TextUtils;

public final class ClipboardLinkCheckRunnable implements Runnable {

    public final FacebookDownloadFragment owner;

    public ClipboardLinkCheckRunnable(FacebookDownloadFragment facebookDownloadFragment) {
        this.owner = facebookDownloadFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FacebookDownloadFragment owner = this.owner;
        try {
            if (owner.clipboard.hasPrimaryClip()) {
                ClipData primaryClip = owner.clipboard.getPrimaryClip();
                if (owner.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
                    owner.pendingLink = primaryClip.getItemAt(0).getText().toString();
                }
                // coerceToText gives text for any item kind, so pendingLink ends up set from this
                // call whatever MIME type the clip has.
                owner.pendingLink = primaryClip.getItemAt(0).coerceToText(owner.context).toString();
                if (!TextUtils.isEmpty(owner.pendingLink) && (owner.pendingLink.contains("facebook.com") || owner.pendingLink.contains("fb.watch"))) {
                    owner.linkInput.setText(owner.pendingLink);
                    if (!owner.prefs.getString("link", "").equals(owner.linkInput.getText().toString())) {
                        owner.startDownload();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
