/*
 * Lists the files in the WhatsApp save folder, newest first, each time the page resumes while
 * visible. It builds a new status list, sorts the folder listing and hands both to
 * LoadStatusesTask, which fills the list and sets up the grid. The placeholder image is shown
 * directly only when the folder does not exist. onCreateView must run first so the task has the
 * grid and placeholder to show results in.
 */
package app.download;

import android.os.Environment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public class WhatsAppSavedFragment extends Fragment {

    /**
     * Replaced on every visible resume and filled by LoadStatusesTask on its background thread.
     */
    public ArrayList<ModelWpStatus> statuses;
    public RecyclerView recyclerView;
    public ImageView noDataView;

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the page is shown to the user.
        if (getUserVisibleHint()) {
            // A new list keeps entries from an earlier resume from appearing twice.
            statuses = new ArrayList<>();

            File file = new File(Environment.getExternalStorageDirectory() + "/Download/Video Downloader/WhatsApp/");
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                // A folder that cannot be listed gives null, and shows as empty.
                if (listFiles == null) {
                    listFiles = new File[0];
                }
                // A one-element array the task reuses as a scratch slot for each path.
                String[] strArr = {""};
                java.util.Arrays.sort(listFiles, StatusRecencyComparator.INSTANCE);
                // The return skips the placeholder code below, which is for a missing folder only.
                new LoadStatusesTask(this, listFiles, strArr).execute(new Void[0]);
                return;
            }
            try {
                // The view may not exist yet if resume runs before onCreateView.
                if (noDataView != null) {
                    noDataView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(ixsano.photoeditor.photomontage.R.layout.fragment_wp_download, container, false);
        this.recyclerView = inflate.findViewById(ixsano.photoeditor.photomontage.R.id.rv_status);
        this.noDataView = inflate.findViewById(ixsano.photoeditor.photomontage.R.id.WpcreNoData);
        this.recyclerView.setHasFixedSize(true);
        return inflate;
    }

}
