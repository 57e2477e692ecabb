package actions;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import app.welberio.FacebookStoriesAdapter;

/**
 * Download progress listener whose target depends on {@code kind}. kind 3 (FacebookStoriesAdapter)
 * writes the percentage into the adapter's progress dialog when the size is known.
 */
public final class ProgressAction implements OnProgressListener {
    public final int kind;
    public final Object owner;

    public ProgressAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onProgress(Progress progress) {
        switch (kind) {
            default: {
                FacebookStoriesAdapter adapter = (FacebookStoriesAdapter) owner;
                if (progress.totalBytes > 0 && adapter.progressDialog != null) {
                    adapter.progressDialog.setMessage("Downloading... " + (progress.currentBytes * 100 / progress.totalBytes) + "%");
                }
            }
        }
    }
}
