/*
 * Shows app.selectedImages as a grid of thumbnails with remove buttons, whose taps go to
 * RemoveClickListener. Until fullyLoaded is set, the grid also holds 20 invisible placeholder
 * cells of view type 1 after the real images. In preview mode the remove buttons are hidden once
 * three or fewer images remain, as isBelowMinimum decides.
 */
package app.photoselect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dpcreater.ProfilePhotoSelectionActivity;

public final class SelectedImageAdapter extends RecyclerView.Adapter {

    public final LayoutInflater inflater;
    public final ProfilePhotoSelectionActivity activity;
    public final RequestManager imageLoader;

    /**
     * While this is false, getItemCount and getItemViewType add the placeholder cells.
     */
    public boolean fullyLoaded = false;
    public final ApplicationClass app;
    public SelectionListener<Object> listener;

    public SelectedImageAdapter(ProfilePhotoSelectionActivity activity) {
        this.activity = activity;
        app = ApplicationClass.instance;
        inflater = LayoutInflater.from(activity);
        imageLoader = Glide.with(activity);
    }

    @Override
    public final int getItemCount() {
        int i;
        ArrayList<ImageData> arrayList = app.selectedImages;
        i = app.selectedImages.size();
        // For example, 4 images give 4 cells once fully loaded and 24 before that, with positions
        // 4 to 23 as placeholders.
        if (fullyLoaded) {
            return i;
        } else {
            // extra empty cells while not fully loaded
            return i + 20;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 marks a placeholder, which exists only before full load and at or past the end of
        // the real images.
        if (!fullyLoaded && i >= app.selectedImages.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectedImageHolder holder = (SelectedImageHolder) viewHolder;
        // Placeholders stay INVISIBLE rather than GONE, so they still take up grid space.
        if (getItemViewType(i) == 1) {
            holder.root.setVisibility(View.INVISIBLE);
        } else {
            holder.root.setVisibility(View.VISIBLE);
            ImageData imageData;
            // If the list shrank before the next refresh, the cell falls back to an empty
            // ImageData with a null path.
            if (app.selectedImages.size() > i) {
                imageData = app.selectedImages.get(i);
            } else {
                imageData = new ImageData();
            }
            imageLoader.load(imageData.imagePath).into(holder.thumbnail);
            // Once the preview selection is at or below three, the button is hidden on every cell,
            // so this button can never take the count lower.
            if (isBelowMinimum()) {
                holder.removeButton.setVisibility(View.GONE);
            } else {
                holder.removeButton.setVisibility(View.VISIBLE);
            }
            holder.removeButton.setOnClickListener(new RemoveClickListener(this, imageData, i));
        }
    }

    public final boolean isBelowMinimum() {
        boolean flag;
        // For example, 3 images in preview mode give true and 4 give false; outside preview mode
        // the result is false.
        flag = app.selectedImages.size() <= 3 ? true : false;
        return flag && activity.fromPreview;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup
                                                              viewgroup, int i) {
        SelectedImageAdapter.SelectedImageHolder selectedImageHolder =
                new SelectedImageAdapter.SelectedImageHolder(inflater.inflate(R.layout.item_grid_selected, viewgroup, false));
        if (getItemViewType(i) == 1) {
            selectedImageHolder.root.setVisibility(View.INVISIBLE);
        } else {
            selectedImageHolder.root.setVisibility(View.VISIBLE);
        }
        return selectedImageHolder;
    }

    public final class SelectedImageHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final ImageView thumbnail;
        public final ImageView removeButton;

        public SelectedImageHolder(View v) {
            super(v);
            root = v;
            thumbnail = (ImageView) v.findViewById(R.id.img_thumb);
            removeButton = (ImageView) v.findViewById(R.id.img_remove_pic);
        }
    }
}
