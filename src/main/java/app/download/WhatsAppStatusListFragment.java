/*
 * Lists status media from the .Statuses folder in a two-column grid, with a shimmer while loading,
 * an animation when empty and a permission panel when access is missing. On versions above Q, the
 * list comes from a document tree URI that the user grants through requestStatusFolderPermission,
 * saved in "whatsapp_pref". Below that, the folder is read directly as files. loadStatuses fills
 * statuses on a background task and builds a new adapter on the main thread. It runs again after a
 * grant, when a FileObserver sees an unlisted file moved in, and on resume when
 * FileUtils.needsRefresh is set.
 */
package app.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.welberio.WhatsAppStatusAdapter;
import app.listeners.BackButtonClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import androidx.recyclerview.widget.GridLayoutManager;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.ModelWpStatus;

import permissions.UriPermissionChecker;
import utils.FileUtils;

public class WhatsAppStatusListFragment extends Fragment {

    /**
     * Set in onAttach. onViewCreated uses it for preferences and the layout manager, so attach
     * must come first.
     */
    public Context context;
    /**
     * Shared by both threads. loadStatuses clears it on the caller's thread, the background task
     * fills or replaces it, and onPostExecute hands it to a new adapter.
     */
    public ArrayList<ModelWpStatus> statuses;

    public ShimmerFrameLayout shimmerLayout;

    public RelativeLayout permissionLayout;

    public LottieAnimationView noDataAnimation;
    public RecyclerView statusRecyclerView;
    public WhatsAppStatusAdapter adapter;
    /**
     * The tree URI string saved under "whatsapp" in "whatsapp_pref"; it is read again after each
     * grant.
     */
    public String statusUri;
    /**
     * At most one watcher is kept, because each new one is made only after the old one is stopped,
     * and onDestroy stops the last.
     */
    public FileObserver statusObserver;

    public WhatsAppStatusListFragment() {
        statuses = new ArrayList<>();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_wp_home, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (statusObserver != null) {
            statusObserver.stopWatching();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (requestCode == 1011) {
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    // Only this exact tree URI is accepted. A grant on any other folder, even a
                    // parent, ends in the toast and stores nothing.
                    if (uri.toString().equals("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses")) {
                        try {
                            // Persisting the read grant keeps access across restarts. A failure is
                            // printed, but the URI is still saved below.
                            requireActivity().getContentResolver().takePersistableUriPermission(uri, (Intent.FLAG_GRANT_READ_URI_PERMISSION));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        SharedPreferences.Editor edit = requireActivity().getSharedPreferences("whatsapp_pref", 0).edit();
                        edit.putString("whatsapp", uri.toString());
                        edit.apply();
                        permissionLayout.setVisibility(View.GONE);
                        // Read back from the preferences just written. apply has already updated
                        // the in-memory copy, so this returns the new URI.
                        statusUri = requireActivity().getSharedPreferences("whatsapp_pref", 0).getString("whatsapp", "");
                        loadStatuses();
                        // A watcher from an earlier grant or view is stopped before it is replaced.
                        if (statusObserver != null) {
                            statusObserver.stopWatching();
                        }
                        // Built here because onViewCreated makes its watcher only when a grant
                        // already existed when the view was created.
                        statusObserver = new FileObserver(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/") {
                            @Override
                            public void onEvent(int i, String str) {
                                // 128 is FileObserver.MOVED_TO, meaning a file was moved into the
                                // watched folder. As in StatusFolderObserver, a file not yet listed
                                // reloads the list once, on the main thread.
                                if (i == 128) {
                                    boolean listed = false;
                                    // The loop does not stop at the first match. str is the
                                    // event's file name, matched as a substring of each status
                                    // path.
                                    for (int i2 = 0; i2 < statuses.size(); i2++) {
                                        if (statuses.get(i2).getPath().contains(str)) {
                                            listed = true;
                                        }
                                    }
                                    if (!listed) {
                                        // onEvent runs on the observer's own thread, so the reload
                                        // is posted to the main looper, where loadStatuses can
                                        // touch views.
                                        new Handler(Looper.getMainLooper()).post(WhatsAppStatusListFragment.this::loadStatuses);
                                    }
                                }
                            }
                        };

                        statusObserver.startWatching();
                        return;
                    }
                    else
                        Toast.makeText(requireActivity(), "You Give Wrong Folder Permission", Toast.LENGTH_SHORT).show();

                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a visible page with FileUtils.needsRefresh set reloads. The flag is reset first, so
        // one request gives one reload.
        if (getUserVisibleHint()) {
            boolean needRefresh = FileUtils.needsRefresh;
            if (needRefresh) {
                FileUtils.needsRefresh = (false);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
                loadStatuses();
            } else {
                return;
            }
        }
        else
            return;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        permissionLayout = view.findViewById(R.id.lay_permission);
        shimmerLayout = view.findViewById(R.id.shimmer_view_container);
        statusRecyclerView = view.findViewById(R.id.rv_status);
        noDataAnimation = view.findViewById(R.id.WpNoData);
        statusRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        view.findViewById(R.id.btn_permission).setOnClickListener(new BackButtonClickListener(this, 5));

        statusUri = context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("whatsapp", "");

        // Versions after Q need a saved grant; at Q and below the folder is read directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            boolean hasUri = false;
            try {
                // A saved string that cannot be used as a tree URI throws inside the try and
                // leaves hasUri false, which shows the permission panel.
                Uri DocsUri = Uri.parse(statusUri);
                hasUri = UriPermissionChecker.hasPermission(requireActivity(), DocumentsContract.buildDocumentUriUsingTree(DocsUri,
                        DocumentsContract.getTreeDocumentId(DocsUri)));
            } catch (Exception e) {
            }
            if (hasUri){
                permissionLayout.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();

                statusUri = context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("whatsapp", "");
                loadStatuses();
                if (statusObserver != null) {
                    statusObserver.stopWatching();
                }
                statusObserver = new StatusFolderObserver(this);
                statusObserver.startWatching();
            }
            else {
                permissionLayout.setVisibility(View.VISIBLE);
                noDataAnimation.setVisibility(View.GONE);
                shimmerLayout.setVisibility(View.GONE);
            }

        }
        else {
            // This path makes no permission check; loadStatuses shows the no-data animation itself
            // if the folder is missing.
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
            loadStatuses();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls onResume by hand when the page becomes visible while it already has a view and is
        // resumed. The real onResume may have run while the page was hidden and skipped its
        // reload.
        if (getView() != null && isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Builds a folder picker intent that opens at the status folder and starts it with request
     * 1011, which onActivityResult handles.
     */
    public static void requestStatusFolderPermission(WhatsAppStatusListFragment statusFragment) {
        StorageManager storageManager = (StorageManager) statusFragment.requireActivity().getSystemService(Context.STORAGE_SERVICE);
        String FolderPath = Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";
        // The relative part of the start location: the Android/media path when that directory
        // exists, otherwise the top-level path.
        String sd_main = (new File(FolderPath).isDirectory()) ? "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses" : "WhatsApp%2FMedia%2F.Statuses";


        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StorageVolume primaryStorageVolume = storageManager.getPrimaryStorageVolume();
            intent = primaryStorageVolume.createOpenDocumentTreeIntent();
            // The volume's default start URI names its root. Replacing "/root/" with "/document/"
            // and appending "%3A" plus sd_main turns it into a document URI, so ".../root/X"
            // becomes ".../document/X%3A" followed by sd_main.
            String replace = intent.getParcelableExtra("android.provider.extra.INITIAL_URI").toString().replace("/root/", "/document/");
            String join = replace + "%3A" + sd_main;
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(join));
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(sd_main));
        }

        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        try {
            // Caught so that a device with no activity for this intent fails quietly instead of
            // crashing.
            statusFragment.startActivityForResult(intent, 1011);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint({"ResourceType", "StaticFieldLeak"})
    public void loadStatuses() {
        // Cleared on the calling thread, before the background task runs.
        if (statuses.size() > 0){
            statuses.clear();
        }

        String File_Path;

        // The top-level folder is used when it exists. Otherwise the Android/media path is used,
        // whether or not it exists.
        if (new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/").exists()){
            File_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/.Statuses/";
        }
        else {
            File_Path = Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        }

        // This file-path check comes before both branches, so on R and later a missing folder path
        // shows no data even when a valid URI grant exists.
        if (new File(File_Path).exists()){
            String path =  File_Path;
            File[] files = new File(path).listFiles();
            final String[] str = {""};
            new AsyncTask() {
                @Override
                @SuppressLint("StaticFieldLeak")
                public Object doInBackground(Object[] params) {
                    // From R on, statuses come from the granted tree URI; below R, from the file
                    // array listed above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        try {
                            // throws when the fragment is no longer attached
                            requireActivity();
                            Uri uri = Uri.parse(statusUri);
                            // Replaces the list object rather than filling it. If the query
                            // throws, statuses keeps the cleared list and the grid shows no data.
                            statuses = queryStatuses(WhatsAppStatusListFragment.this, DocumentsContract.buildDocumentUriUsingTree(uri,
                                    DocumentsContract.getTreeDocumentId(uri)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (files != null && files.length > 0) {
                            for (File file : files) {
                                // Keeps names ending in ".jpg", "gif" or ".mp4". The title drops the
                                // last four characters, so "abc.jpg" gives "abc".
                                if (file.getName().endsWith(".jpg") || file.getName().endsWith("gif") || file.getName().endsWith(".mp4")) {
                                    // str is a one-element array so the anonymous class can assign
                                    // it. new File drops the trailing slash, so the path is the
                                    // folder, "/" and the name, as in ".../.Statuses/abc.jpg".
                                    str[0] = new File(path) + "/" + file.getName();
                                    // The date argument is 0 here, so these entries carry no time,
                                    // and their order comes only from the reverse below.
                                    ModelWpStatus modelWpStatus = new ModelWpStatus(str[0], file.getName().substring(0, file.getName().length() - 4), 0, 0L);
                                    statuses.add(modelWpStatus);
                                }
                            }
                            // Once, after the loop, so the list is the folder's order reversed.
                            Collections.reverse(statuses);
                        }
                    }
                    return null;
                }

                @Override
                public void onPostExecute(Object obj) {
                    super.onPostExecute((Void) obj);
                    try {
                        if (statusRecyclerView != null) {
                            // An empty list hides the grid and shows the no-data animation but
                            // leaves permissionLayout as it was. A non-empty list hides the panel
                            // as well.
                            if (statuses.toArray().length <= 0) {
                                shimmerLayout.setVisibility(View.GONE);
                                shimmerLayout.stopShimmer();
                                noDataAnimation.setVisibility(View.VISIBLE);
                                statusRecyclerView.setVisibility(View.GONE);
                            } else {
                                statusRecyclerView.setVisibility(View.VISIBLE);
                                shimmerLayout.setVisibility(View.GONE);
                                shimmerLayout.stopShimmer();
                                permissionLayout.setVisibility(View.GONE);
                                noDataAnimation.setVisibility(View.GONE);
                                adapter = new WhatsAppStatusAdapter(context, statuses);
                                statusRecyclerView.setAdapter(adapter);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.execute(new Void[0]);
        }

        else {

            try {
                if (statusRecyclerView != null) {
                    statusRecyclerView.setVisibility(View.GONE);
                    shimmerLayout.setVisibility(View.GONE);
                    shimmerLayout.stopShimmer();
                    noDataAnimation.setVisibility(View.VISIBLE);
                }
            }

            catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Lists the tree's children through the content resolver and keeps each child whose URI
     * neither contains ".nomedia" nor is empty. The result is sorted newest first by
     * last_modified.
     */
    public static ArrayList queryStatuses(WhatsAppStatusListFragment statusFragment, Uri Dir) {
        ArrayList arrayList = new ArrayList();
        Uri buildChildDocumentsUriUsingTree = DocumentsContract.buildChildDocumentsUriUsingTree(Dir, DocumentsContract.getDocumentId(Dir));
        // Column order matters: index 0 is read as the document id and index 2 as the modification
        // time.
        String[] strArr = {"document_id", "_display_name", "last_modified"};
        ContentResolver contentResolver = statusFragment.requireActivity().getContentResolver();
        // The cursor is closed once read, whether or not reading it fails.
        try (Cursor query = contentResolver.query(buildChildDocumentsUriUsingTree, strArr, null, null, null)) {
            while (query.moveToNext()) {
                Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(Dir, query.getString(0));
                if (!buildDocumentUriUsingTree.toString().contains(".nomedia") && !buildDocumentUriUsingTree.toString().equals("")) {
                    // The URI string is used as both path and name. last_modified goes through
                    // Long.parseLong, so a null or non-numeric value throws, and the caller's
                    // catch then leaves the list empty.
                    arrayList.add(new ModelWpStatus(buildDocumentUriUsingTree.toString(), buildDocumentUriUsingTree.toString(),0,Long.parseLong(query.getString(2))));
                }
            }
        }
        Collections.sort(arrayList, new StatusDateComparator());
        return arrayList;
    }
}
