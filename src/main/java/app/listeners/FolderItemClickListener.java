/*
 * Opens ActivityMyCreationFolder for a tapped album. It passes, as the Name extra, the folder name
 * found at the tapped position in the activity's folders list.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ixsano.photoeditor.photomontage.activity.ActivityMyCreation;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreationFolder;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public final ActivityMyCreation activity;

    public FolderItemClickListener(ActivityMyCreation activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        ActivityMyCreation activity = this.activity;
        Intent intent = new Intent(activity, ActivityMyCreationFolder.class);
        // The position indexes activity.folders directly, so that list must be in the same order
        // as the items the adapter view shows.
        intent.putExtra("Name", activity.folders.get(position).getFoldername());
        activity.startActivity(intent);
    }
}
