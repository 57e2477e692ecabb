package app.errors;

import android.app.Activity;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

/**
 * Progress slot of the video player's download (mode 2). The player shows a plain "Downloading..."
 * dialog with no progress bar, so progress reports are not shown.
 */
public final class ErrorListener implements OnProgressListener {
    public final Activity owner;
    public final int mode;

    public ErrorListener(Activity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void onProgress(Progress progress) {
    }
}
