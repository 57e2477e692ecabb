/*
 * Forwards a tap on a download row to the adapter's ItemClickCallback by calling openSlider with
 * the row position, but only while the adapter's path list is non-empty.
 */
package app.welberio;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final InstaDownloadAdapter adapter;
    public final int position;
    public ItemClickListener(InstaDownloadAdapter instaDownloadAdapter, int i) {
        this.adapter = instaDownloadAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View p0) {
        InstaDownloadAdapter instaDownloadAdapter = this.adapter;
        int i = this.position;
        if(instaDownloadAdapter.paths.size() != 0) {
            instaDownloadAdapter.callback.openSlider(i);
        }
    }
}
