/*
 * Turns a sorted file array into status entries on a background thread, then builds the grid on
 * the main thread. doInBackground appends one entry per file to the fragment's statuses list.
 * onPostExecute then either shows the placeholder or sets a new adapter over that list, together
 * with an observer that reacts to removals.
 */
package app.download;

import android.os.Environment;
import android.os.AsyncTask;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.welberio.WhatsAppSavedAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

// Builds the saved-status list off the main thread and shows it in the grid.
public final class LoadStatusesTask extends AsyncTask {

    public final WhatsAppSavedFragment fragment;
    public final File[] files;
    /**
     * Holds a single slot that is overwritten with each file's path in turn.
     */
    public final String[] names;

    public LoadStatusesTask(WhatsAppSavedFragment fragment, File[] files, String[] names) {
        this.fragment = fragment;
        this.files = files;
        this.names = names;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Files are added in array order, so the caller's newest-first sort carries into the grid.
        for (File file : files) {
            StringBuilder sb = new StringBuilder(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/");
            sb.append(file.getName());
            names[0] = sb.toString();
            ModelWpStatus status = new ModelWpStatus(
                names[0], file.getName().substring(0, file.getName().length() - 4), 0, 0L);
            fragment.statuses.add(status);
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        super.onPostExecute(result);
        try {
            WhatsAppSavedFragment fragment = this.fragment;
            // A null view means the fragment has no layout, and nothing is shown.
            if (fragment.recyclerView != null) {
                if (fragment.statuses.size() == 0) {
                    fragment.noDataView.setVisibility(View.VISIBLE);
                    fragment.recyclerView.setVisibility(View.GONE);
                } else {
                    fragment.recyclerView.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter<WhatsAppSavedAdapter.WhatsAppViewHolder> adapter =
                        new WhatsAppSavedAdapter(fragment.getContext(), fragment.statuses);
                    fragment.recyclerView.setAdapter(adapter);
                    fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 2));
                    fragment.noDataView.setVisibility(View.GONE);
                    // Removing the last status through the adapter makes this observer show the
                    // placeholder.
                    adapter.registerAdapterDataObserver(new EmptyStateObserver(fragment));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
