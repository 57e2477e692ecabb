/*
 * Download-button handler for a story row. With a network connection it opens a non-cancelable
 * progress dialog, stored on the adapter so DownloadCallback can close it. It then downloads the
 * item's url into the adapter's save directory as story_<cacheKey>. Without a connection it only
 * shows a toast.
 */
package app.welberio;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import actions.ProgressAction;

import app.listeners.PlayerPauseListener;
import app.listeners.PlayerStopListener;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import utils.FileUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final FacebookStoriesAdapter adapter;
    public final int position;
    public final FacebookStoriesAdapter.StoryViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (FileUtils.isNetworkAvailable(adapter.context)) {
            // has network connection
            String fileURI = adapter.items.get(position).url;
            String saveDirectory = adapter.saveDirectory;
            // DeleteConfirmListener and ShareFileClickListener rebuild this same name to find the
            // saved file, so all three must agree.
            String fileName = "story_" + adapter.items.get(position).cacheKey;

            LinearLayout myViewLink = holder.downloadLayout;
            TextView textView = holder.downloadText;

            // Assigning the field replaces any earlier dialog reference on the adapter;
            // DownloadCallback reads this field to dismiss it.
            adapter.progressDialog = new ProgressDialog(adapter.context);
            adapter.progressDialog.setMessage("Downloading...");
            adapter.progressDialog.setCancelable(false);
            adapter.progressDialog.show();

            DownloadRequest request = new DownloadRequest(
                    new DownloadRequestBuilder(
                            fileURI,
                            saveDirectory,
                            fileName
                    )
            );
            request.startListener = PlayerStopListener.modeOneInstance;
            request.pauseListener = PlayerPauseListener.modeOneInstance;
            // Progress updates go to a ProgressAction built from the adapter and the argument 3.
            request.progressListener = new ProgressAction(adapter, 3);
            // The callback receives this row's layout and text view captured now, so it updates
            // the holder that was bound when the click happened.
            request.start(new DownloadCallback(adapter, myViewLink, textView));
        } else {
            Toast.makeText(adapter.context, "Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    public DownloadClickListener(FacebookStoriesAdapter adapter, int position, FacebookStoriesAdapter.StoryViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
