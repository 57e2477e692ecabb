/*
 * Row tap handler for the download list. It does nothing unless both the adapter's paths and the
 * fragment's downloadPaths are non-empty. Otherwise it starts ActivityImgSlider from the fragment,
 * with the list under "arraylist" and the index under "pos".
 */
package app.welberio;

import android.content.Intent;
import android.view.View;

import app.download.InstaDownloadFragment;

import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;

public final class OpenSliderClickListener implements View.OnClickListener {
    public final DownloadListAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        if (adapter.paths.size() != 0) {
            // The listener must be an InstaDownloadFragment, or this cast throws.
            InstaDownloadFragment fragment = (InstaDownloadFragment) adapter.listener;
            if (fragment.downloadPaths.size() != 0) {

                Intent intent = new Intent(fragment.getActivity(), ActivityImgSlider.class);
                // The slider receives the fragment's downloadPaths, not paths, with this row's
                // position as pos.
                intent.putExtra("arraylist", fragment.downloadPaths);
                intent.putExtra("pos", position);
                // REORDER_TO_FRONT brings an already running slider forward instead of stacking a
                // new one, and NO_ANIMATION suppresses the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                fragment.startActivity(intent);
            }
        }
    }

    public OpenSliderClickListener(DownloadListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
