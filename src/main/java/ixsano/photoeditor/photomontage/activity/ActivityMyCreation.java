/*
 * Shows each non-empty subfolder of "Download/Video Downloader" on external storage as an album
 * tile with its name, entry count and a thumbnail. onCreate builds the views, starts
 * LoadFoldersTask and binds FolderAdapter to the shared folders list. The task scans the directory
 * off the main thread; onPostExecute then refills that list and switches the empty-state image.
 * Clicks on items, on the back button and on each tile's delete button go to listener objects that
 * get this activity or the adapter plus the row position. hasContent comes from a separate scan
 * that onCreate runs on the main thread.
 */
package ixsano.photoeditor.photomontage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.FolderItemModel;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.DeleteAlbumPromptClickListener;
import app.listeners.FolderItemClickListener;
import app.listeners.RatingDialogClickListener;

public class ActivityMyCreation extends AppCompatActivity {
    /**
     * Root whose direct subfolders are the albums; only the scan in onCreate reads it, because
     * LoadFoldersTask builds its own File for the same path.
     */
    public File downloadDir;
    public FolderAdapter folderAdapter;

    public ImageView noDataView;
    /**
     * Final so the adapter and LoadFoldersTask always share this one instance; the task replaces
     * its contents rather than the reference.
     */
    public final ArrayList<FolderItemModel> folders = new ArrayList<>();
    /**
     * Becomes true once any subfolder of downloadDir has at least one entry, and stays false when
     * the directory is missing.
     */
    public boolean hasContent;

    public ActivityMyCreation() {
        downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/Video Downloader");
        hasContent = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);
        noDataView = (ImageView) findViewById(R.id.cre_nodata);
        findViewById(R.id.btn_back).setOnClickListener(new RatingDialogClickListener(this, 0));
        ((GridView) findViewById(R.id.creationgrid)).setOnItemClickListener(new FolderItemClickListener(this));
        // onPostExecute runs on the main thread, which is still busy in onCreate here, so
        // folderAdapter is assigned before the task's result can reach it.
        new LoadFoldersTask().execute(new String[0]);
        this.folderAdapter = new FolderAdapter(this, this.folders);
        ((GridView) findViewById(R.id.creationgrid)).setAdapter(this.folderAdapter);
        try {
            // listFiles() is null when the directory is missing, which skips the scan; if an entry
            // is not a directory, the inner listFiles() is null and the exception is caught below,
            // ending the scan with hasContent as far as it got.
            if (this.downloadDir.listFiles() != null) {
                for (int i = 0; i < this.downloadDir.listFiles().length; i++) {
                    int length = new File(this.downloadDir.listFiles()[i].getAbsolutePath()).listFiles().length;
                    // Once true it stays true: subfolders with 0, 3 and 0 entries turn it true at
                    // the second and leave it so.
                    this.hasContent = this.hasContent || ((long) length) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Holds the same list the activity owns, so notifyDataSetChanged after onPostExecute refills
     * it redraws the new albums.
     */
    public final class FolderAdapter extends BaseAdapter {
        public final Activity activity;
        public final LayoutInflater inflater;
        public final ArrayList<FolderItemModel> folders;

        public FolderAdapter(Activity activity, ArrayList<FolderItemModel> folders) {
            this.activity = activity;
            this.folders = folders;
            this.inflater = LayoutInflater.from(activity);
        }

        @Override
        public final int getCount() {
            return this.folders.size();
        }

        @Override
        public final Object getItem(int i) {
            // Returns the position, not the model; the listeners index into folders themselves.
            return i;
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        @SuppressLint({"ResourceType"})
        public final View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, and the recycled view passed in is not reused.
            View inflate = this.inflater.inflate(R.layout.adapter_myalbum, null, false);
            if (getCount() > i) {
                ImageView imageView = inflate.findViewById(R.id.imageView);
                ImageView imageView2 = inflate.findViewById(R.id.btn_Delete);
                TextView textView = inflate.findViewById(R.id.albumTitle);
                TextView textView2 = inflate.findViewById(R.id.totalImage);
                inflate.findViewById(R.id.cv_ads).setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                ((RequestBuilder) Glide.with(this.activity).load(this.folders.get(i).getFolderImage()).placeholder(R.drawable.placeholder)).into(imageView);
                textView.setText(this.folders.get(i).getFoldername());
                textView2.setText("(" + this.folders.get(i).getTotalItem() + " Items)");
                // The delete prompt gets the adapter and this position, so it acts on
                // folders.get(i).
                imageView2.setOnClickListener(new DeleteAlbumPromptClickListener(this, i));
            }
            return inflate;
        }
    }

    /**
     * doInBackground collects into found; onPostExecute ignores the returned string and copies
     * found into the activity's list on the main thread.
     */
    public final class LoadFoldersTask extends AsyncTask<String, Void, String> {
        // The folders this run finds. onPostExecute puts them in the shown list on the main
        // thread, where the adapter reads it.
        public final ArrayList<FolderItemModel> found = new ArrayList<>();

        public LoadFoldersTask() {
        }

        @Override
        public final String doInBackground(String[] params) {
            try {
                File downloadFolder = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/Video Downloader");
                if (downloadFolder.isDirectory()) {
                    File[] listFiles = downloadFolder.listFiles();
                    if (listFiles != null) {
                        for (File folder : listFiles) {
                            // Plain files and subfolders with no entries are skipped.
                            if (folder.isDirectory() && !(folder.getAbsolutePath().length() == 0 || new File(folder.getAbsolutePath()).listFiles().length == 0)) {
                                FolderItemModel folderItemModel = new FolderItemModel();
                                folderItemModel.setFolderPath(folder.getAbsolutePath());
                                folderItemModel.setFoldername(folder.getName());
                                // The count is stored as text, e.g. a folder with 5 entries gives
                                // "5", which the row shows as "(5 Items)".
                                folderItemModel.setTotalItem(String.valueOf(new File(folder.getAbsolutePath()).listFiles().length));
                                // The thumbnail is the last element of listFiles(), whose order
                                // File does not guarantee, so it is not necessarily the newest
                                // entry.
                                folderItemModel.setFolderImage(folder.listFiles()[folder.listFiles().length - 1].getAbsolutePath());
                                found.add(folderItemModel);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
            // Any exception is swallowed, and found keeps the albums added before it.
            return "Executed";
        }

        @Override
        public final void onPostExecute(String str) {
            // Clearing and then adding keeps the same list instance that the adapter reads.
            folders.clear();
            folders.addAll(found);
            // With no albums, the empty image is shown and the adapter is not notified; both
            // branches return.
            if (folders.size() == 0) {
                if (noDataView.getVisibility() == View.GONE) {
                    noDataView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // There is at least one album, so the empty image is hidden and the grid redraws.
            noDataView.setVisibility(View.GONE);
            folderAdapter.notifyDataSetChanged();
        }
    }
}
