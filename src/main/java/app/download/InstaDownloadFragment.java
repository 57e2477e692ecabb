/*
 * Keeps one list of absolute paths behind the adapter, which loadDownloads refills in place.
 * loadDownloads runs when the view is created, on every resume and whenever the page becomes
 * visible. Each load clears the list, lists the folder, sorts it with FileDateComparator and
 * notifies the adapter. A data observer then shows noDataView when the list is empty and hides it
 * otherwise.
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

import app.welberio.InstaDownloadAdapter;

import callbacks.ItemClickCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;

/**
 * Grid of saved files from Download/Video Downloader/Insta_Saver, newest first. Tapping an item
 * opens the image slider.
 * A "folder" argument (ActivityTwitter's download tab) lists that folder instead.
 */
public class InstaDownloadFragment extends Fragment implements ItemClickCallback {


    public static final int NO_INDEX = 0;
    /**
     * Created in onCreateView and given to the adapter; loadDownloads clears and refills this same
     * object rather than replacing it.
     */
    public ArrayList<String> downloadPaths;
    public ImageView noDataView;
    public InstaDownloadAdapter adapter;
    public RecyclerView.AdapterDataObserver emptyStateObserver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insta_download, container, false);
        downloadPaths = new ArrayList<>();
        noDataView = view.findViewById(R.id.cre_nodata);
        RecyclerView grid = view.findViewById(R.id.rv_insta);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new InstaDownloadAdapter(getContext(),
                downloadPaths,this);
        grid.setAdapter(adapter);
        // A new adapter has no observer of an earlier view's loads.
        emptyStateObserver = null;
        loadDownloads();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDownloads();
    }

    @Override
    public void openSlider(int currentPos) {
        // With an empty list a tap opens nothing.
        if (downloadPaths.size() != 0) {
            Intent intent = new Intent(getContext(), ActivityImgSlider.class);
            // ArrayList is Serializable, so the whole path list travels in the intent under
            // "arraylist", with the tapped index under "pos".
            intent.putExtra("arraylist", downloadPaths);
            intent.putExtra("pos", currentPos);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before onCreateView. loadDownloads then finds downloadPaths null, and any
        // exception from the missing list or adapter ends in its catch.
        if (isVisibleToUser) {
            loadDownloads();
        }
    }

    public void loadDownloads() {

        try {
            if (downloadPaths != null) {
                downloadPaths.clear();
            }

            // Without arguments this is the external storage root plus "Download/Video
            // Downloader/Insta_Saver". With arguments, the "folder" string is taken relative to
            // the same root.
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getArguments() != null ? getArguments().getString("folder") : "Download/Video Downloader/Insta_Saver");
            // A missing folder leaves the list cleared, but the adapter is not notified and
            // noDataView is not touched.
            if(directory.isDirectory()) {
                // listFiles returns subfolders as well as files. It returns null on an I/O error,
                // in which case Arrays.sort throws and the empty catch ends the load.
                File[] files = directory.listFiles();
                Arrays.sort(files, FileDateComparator.INSTANCE);
                for(int i = 0; i < files.length; i++) {
                    downloadPaths.add(files[i].getAbsolutePath());
                }
                // Each load replaces the previous load's observer, so one observer follows the list.
                if (emptyStateObserver != null) {
                    adapter.unregisterAdapterDataObserver(emptyStateObserver);
                }
                adapter.registerAdapterDataObserver(emptyStateObserver = new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        if (downloadPaths.size() == 0) {
                            if (noDataView.getVisibility() == View.GONE) {
                                noDataView.setVisibility(View.VISIBLE);
                            }
                        }

                        else
                            noDataView.setVisibility(View.GONE);
                    }
                });

                if(adapter !=null) {
                    adapter.notifyDataSetChanged();
                }
            }

        }catch(Exception e) {
        }
    }
}
