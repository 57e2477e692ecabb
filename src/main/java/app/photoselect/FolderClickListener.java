/*
 * Handles a tap on a folder row. It stores the folder as app.selectedFolder, notifies the
 * adapter's listener if one is set, and redraws every row so the checkboxes follow the new
 * selection.
 */
package app.photoselect;

import android.view.View;

public final class FolderClickListener implements View.OnClickListener {

    public final FolderListAdapter adapter;
    public final String folder;
    public final ImageData imageData;

    public FolderClickListener(FolderListAdapter folderlistadapter, String s, ImageData imagedata) {
        adapter = folderlistadapter;
        folder = s;
        imageData = imagedata;
    }

    @Override
    public final void onClick(View view) {
        adapter.app.selectedFolder = folder;
        if (adapter.listener != null)
            adapter.listener.onSelectionChanged();
        adapter.notifyDataSetChanged();
    }
}
