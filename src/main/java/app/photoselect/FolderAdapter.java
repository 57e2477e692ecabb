/*
 * Grid adapter over the static ProfilePhotoSelectionActivity.selectedItems list. Each cell shows
 * one image's thumbnail through Glide, and a tap goes to an ImageSelectListener that adds the
 * image to the app's selection. The list is read on every bind and count, so changes to it show
 * after a notify call.
 */
package app.photoselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.dpcreater.ProfilePhotoSelectionActivity;

public final class FolderAdapter extends RecyclerView.Adapter {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        return new FolderViewHolder(inflater.inflate(R.layout.items_by_folder, viewgroup, false));
    }

    /**
     * Optional hook fired after a tap selects an image; it may stay null, because
     * ImageSelectListener checks for that.
     */
    public SelectionListener<Object> listener;

    public final LayoutInflater inflater;
    public final RequestManager imageLoader;
    public final ApplicationClass app;

    public FolderAdapter(Context context) {
        app = ApplicationClass.instance;
        inflater = LayoutInflater.from(context);
        imageLoader = Glide.with(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderViewHolder holder = (FolderViewHolder) viewHolder;
        final ImageData imageData = ProfilePhotoSelectionActivity.selectedItems.get(i);
        // The label is hidden even though its text is set to the image's count: blank when the
        // count is 0, and "2" after two taps.
        holder.folderName.setVisibility(View.GONE);
        holder.folderName.setSelected(true);
        holder.folderName.setText(imageData.imageCount == 0 ? "" : String.valueOf(imageData.imageCount));
        imageLoader.load(imageData.imagePath).into(holder.thumbnail);
        // A new listener is created on each bind and captures this holder and position, so a
        // recycled view acts on its latest item.
        holder.clickArea.setOnClickListener(new ImageSelectListener(this, holder, imageData, i));
    }



    @Override
    public final int getItemCount() {
        return ProfilePhotoSelectionActivity.selectedItems.size();
    }



    public final class FolderViewHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final ImageView thumbnail;
        public final TextView folderName;
        public final View clickArea;

        public FolderViewHolder(View v) {
            super(v);
            root = v;
            thumbnail = v.findViewById(R.id.img_folders_main);
            folderName = v.findViewById(R.id.folders_txt_main);
            clickArea = v.findViewById(R.id.viewclikers);
        }
    }

}
