/*
 * Opens ActivityImgSlider for the tapped photo, passing the adapter's whole photoPaths list under
 * "arraylist" and the tapped index under "pos", so the slider gets every path together with the
 * starting one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import ixsano.photoeditor.photomontage.activity.ActivityImgSlider;
import ixsano.photoeditor.photomontage.activity.ActivityMyCreationFolder;

public final class OpenSliderClickListener implements View.OnClickListener {
    public final ActivityMyCreationFolder.PhotoAdapter holder;
    /**
     * Index into photoPaths, fixed when the listener is built.
     */
    public final int position;

    public OpenSliderClickListener(ActivityMyCreationFolder.PhotoAdapter photoAdapter, int i) {
        this.holder = photoAdapter;
        this.position = i;
    }


    @Override
    public final void onClick(View view) {
        ActivityMyCreationFolder.PhotoAdapter photoAdapter = this.holder;
        int i = this.position;
        Objects.requireNonNull(photoAdapter);
        Intent intent = new Intent(photoAdapter.activity, ActivityImgSlider.class);
        intent.putExtra("arraylist", photoAdapter.photoPaths);
        intent.putExtra("pos", i);
        photoAdapter.activity.startActivity(intent);
    }
}
