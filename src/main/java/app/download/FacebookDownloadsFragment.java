/*
 * Lists the files in the Facebook save folder, newest first, and shows them in a two-column grid.
 * It fills filePaths in place, and the adapter reads that same list. Reloads happen on resume and
 * when the page becomes visible. An observer registered on each load shows or hides the
 * placeholder image after every refresh. Tapping an item opens the image slider with the whole
 * list and the tapped position.
 */
package app.download;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.welberio.InstaDownloadAdapter;
import callbacks.ItemClickCallback;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;

public class FacebookDownloadsFragment extends Fragment implements ItemClickCallback {

    public InstaDownloadAdapter adapter;
    public ImageView noDataView;
    /**
     * The same list instance is handed to the adapter, so clearing and refilling it here changes
     * what the grid shows after a notify.
     */
    public final ArrayList<String> filePaths = new ArrayList<>();
    public RecyclerView.AdapterDataObserver emptyStateObserver;

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up files saved while another screen was in front.
        loadDownloadedFiles();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_fb_download, container, false);
        this.noDataView = (ImageView) inflate.findViewById(R.id.cre_nodata);
        ((RecyclerView) inflate.findViewById(R.id.rvfb)).setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Passing this as the callback routes item taps to openSlider.
        adapter = new InstaDownloadAdapter(getContext(), filePaths, this);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.rvfb);
        recyclerView.setAdapter(adapter);
        // A new adapter has no observer of an earlier view's loads.
        emptyStateObserver = null;
        return inflate;
    }

    @Override
    public void openSlider(int position) {
        // With no files, a tap opens nothing.
        if (filePaths.size() != 0) {
            Intent intent = new Intent(getContext(), ActivityImgSlider.class);
            intent.putExtra("arraylist", filePaths);
            intent.putExtra("pos", position);
            intent.addFlags(131072);
            intent.addFlags(65536);
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // Only the change to visible reloads, so files saved on another page appear when the user
        // swipes here.
        if (isFragmentVisible_) {
            loadDownloadedFiles();
        }
    }

    public final void loadDownloadedFiles() {
        try {
            // Clearing first keeps repeated loads from adding the same paths twice.
            if (filePaths.size() > 0) {
                filePaths.clear();
            }
            File file = new File(
                Environment.getExternalStorageDirectory().getAbsolutePath(),
                "Download/Video Downloader/Facebook_Saver");
            // A missing folder fails this check and falls through to the placeholder branch.
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                // The sort puts the newest file first, for example a file modified at 200 before
                // one modified at 100.
                Arrays.sort(listFiles, FileRecencyComparator.INSTANCE);
                for (File listFile : listFiles) {
                    filePaths.add(listFile.getAbsolutePath());
                }
                // Each load replaces the previous load's observer, so one observer follows the list.
                if (emptyStateObserver != null) {
                    adapter.unregisterAdapterDataObserver(emptyStateObserver);
                }
                adapter.registerAdapterDataObserver(emptyStateObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        // Runs after the notifyDataSetChanged below, so the placeholder follows
                        // the list just loaded.
                        if (filePaths.size() == 0) {
                            // Only reveal the empty view when it is currently gone.
                            if (noDataView.getVisibility() != View.GONE) {
                                return;
                            }
                            noDataView.setVisibility(View.VISIBLE);
                        } else {
                            noDataView.setVisibility(View.GONE);
                        }
                    }
                });
                RecyclerView.Adapter adapter = this.adapter;
                if (adapter != null) {
                    // This notify is what triggers the observer registered above.
                    adapter.notifyDataSetChanged();
                }
            } else if (adapter != null) {
                // With no folder the grid empties and the placeholder shows.
                noDataView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // An unreadable folder leaves the list as it is.
        }
    }
}
