package app.tabs;

import android.content.Intent;
import android.view.View;

import category.CategoryImage;
import ixsano.photoeditor.photomontage.dpcreater.ProfileCreaterActivity;

/**
 * A frame of a category page: opens the creator with the frame's URL ("link"), whether it is a
 * pro frame ("isPro") and the page's category ("Position_Category").
 */
public final class FrameClickListener implements View.OnClickListener {
    public final CategoryFramesFragment fragment;
    public final CategoryImage image;

    public FrameClickListener(CategoryFramesFragment fragment, CategoryImage image) {
        this.fragment = fragment;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(fragment.requireContext(), ProfileCreaterActivity.class);
        intent.putExtra("link", image.imagePath);
        intent.putExtra("isPro", image.selected);
        intent.putExtra("Position_Category", fragment.position);
        fragment.startActivity(intent);
    }
}
