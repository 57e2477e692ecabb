/*
 * Removes a selected image when its remove button is tapped, then notifies the listener. It warns
 * when a preview selection is down to three or fewer images and redraws the list.
 */
package app.photoselect;

import android.view.View;
import android.widget.Toast;

public final class RemoveClickListener implements View.OnClickListener {

    public final SelectedImageAdapter adapter;
    public final ImageData imageData;
    public final int position;

    public RemoveClickListener(SelectedImageAdapter paramSelectedImageAdapter, ImageData paramImageData,
                               int paramInt) {
        adapter = paramSelectedImageAdapter;
        imageData = paramImageData;
        position = paramInt;
    }

    @Override
    public final void onClick(View view) {
        adapter.app.selectedImages.indexOf(imageData);
        if (adapter.activity.fromPreview) {
            // In preview mode, the current position is pulled back to at most the slot before the
            // removed one. For example, selectedPosition 5 with position 3 gives 2, and position 0
            // gives 0.
            adapter.app.selectedPosition = Math.min(adapter.app.selectedPosition, Math.max(0, position - 1));
        }
        adapter.app.removeSelectedImage(position);
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
        if (adapter.isBelowMinimum()) {
            Toast.makeText(adapter.activity,
                            "At least 3 images require \nif you want to remove this images than add more images.",
                            Toast.LENGTH_LONG)
                    .show();
        }
        // A full refresh is needed because later items shift down by one and each listener holds
        // its own position.
        adapter.notifyDataSetChanged();
    }
}
