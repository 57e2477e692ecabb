/*
 * Adds the tapped grid image to app.selectedImages, raises its count, refreshes that one cell and
 * notifies the listener. A tap is refused with a toast when the thumbnail has no drawable or one
 * image is already selected.
 */
package app.photoselect;

import android.view.View;
import android.widget.Toast;

public final class ImageSelectListener implements View.OnClickListener{
    public final FolderAdapter adapter;
    public final ImageData imageData;
    public final int position;
    public final FolderAdapter.FolderViewHolder holder;
    public ImageSelectListener(FolderAdapter folderadapter, FolderAdapter.FolderViewHolder holder1, ImageData imagedata, int i) {
        this.adapter = folderadapter;
        this.holder = holder1;
        this.imageData = imagedata;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // An empty ImageView means Glide produced no drawable, so the image is not selected.
        if (holder.thumbnail.getDrawable() == null) {
            Toast.makeText(adapter.app, "Image currpted or not support.", Toast.LENGTH_LONG).show();
            return;
        }
        // With one image already chosen, a further tap only shows the toast.
        if (adapter.app.selectedImages.size() == 1) {
            Toast.makeText(adapter.app, "Only One Photo Allow!", Toast.LENGTH_LONG).show();
            return;
        }
        adapter.app.selectedImages.add(imageData);
        imageData.imageCount++;
        // refresh the tapped item
        adapter.notifyItemRangeChanged(position, 1);
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
    }
}
