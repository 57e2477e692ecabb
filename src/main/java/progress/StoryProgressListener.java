package progress;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import app.welberio.WelbeRioAdapter;

/**
 * Writes a story download's percentage into the adapter's progress dialog when the size is known.
 */
public final class StoryProgressListener implements OnProgressListener {
    public final WelbeRioAdapter adapter;

    public StoryProgressListener(WelbeRioAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onProgress(Progress progress) {
        if (progress.totalBytes > 0 && adapter.progressDialog != null) {
            adapter.progressDialog.setMessage("Downloading... " + (progress.currentBytes * 100 / progress.totalBytes) + "%");
        }
    }
}
