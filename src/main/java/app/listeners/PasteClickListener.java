package app.listeners;

import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;

import ixsano.photoeditor.photomontage.activity.ActivityProfileDownloader;

/**
 * Paste button of the DP downloader (any kind): takes the clipboard service and, 200 ms later,
 * lets ClipboardPasteRunnable put an Instagram link from it into the search field.
 */
public final class PasteClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public PasteClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                ActivityProfileDownloader activity = (ActivityProfileDownloader) owner;
                activity.clipboard = (ClipboardManager) activity.getSystemService("clipboard");
                new Handler().postDelayed(new ClipboardPasteRunnable(activity, 1), 200L);
                break;
        }
    }
}
