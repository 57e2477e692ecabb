/*
 * Lists the image folders in ApplicationClass.folderMap, sorted by name without regard to case.
 * Each row shows the first image's thumbnail and folder name, plus a checkbox marking
 * app.selectedFolder. Construction selects the first folder, and a row tap goes through
 * FolderClickListener, which changes the selection and redraws the rows.
 */
package app.photoselect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.R;

public final class FolderListAdapter extends RecyclerView.Adapter {

    public SelectionListener<Object> listener;
    public final ArrayList<String> folderNames;
    public final ApplicationClass app;
    public final LayoutInflater inflater;
    public final RequestManager imageLoader;

    public FolderListAdapter(Context context) {
        app = ApplicationClass.instance;
        // The keys are copied once, so folders added to folderMap later do not appear until a new
        // adapter is built.
        folderNames = new ArrayList<String>(app.folderMap.keySet());
        imageLoader = Glide.with(context);
        // For example, "camera", "Downloads" and "Zoo" sort in that order, whereas a
        // case-sensitive sort would put "Downloads" and "Zoo" first.
        Collections.sort(folderNames, new CaseInsensitiveComparator());
        // With no folders, selectedFolder keeps whatever value it already had.
        if (folderNames.size() > 0) {
            app.selectedFolder = folderNames.get(0);
        }
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FolderItemHolder holder = (FolderItemHolder) viewHolder;
        String folder = folderNames.get(i);
        ArrayList<ImageData> arraylist = app.getImagesOfFolder(folder);
        // Each folder must hold at least one image, because the first one supplies the row's title
        // and thumbnail.
        ImageData imageData = (ImageData) arraylist.get(0);
        holder.title.setSelected(true);
        holder.title.setText(imageData.folderName);
        imageLoader.load(imageData.imagePath).into(holder.thumbnail);
        // Only the folder equal to selectedFolder is checked, so at most one row shows a tick.
        holder.checkBox.setChecked(folder.equals(app.selectedFolder));
        holder.clickArea.setOnClickListener(new FolderClickListener(this, folder, imageData));
    }


    @Override
    public final int getItemCount() {
        return folderNames.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i) {
        return new FolderItemHolder(inflater.inflate(R.layout.items, viewgroup, false));
    }



    public static final class CaseInsensitiveComparator implements Comparator {
        @Override
        public final int compare(Object obj, Object obj1) {
            // Both items are cast to String, so this comparator only suits lists of strings.
            return ((String) obj).compareToIgnoreCase((String) obj1);
        }
    }

    public final class FolderItemHolder extends RecyclerView.ViewHolder {

        public final View root;
        public final CheckBox checkBox;
        public final ImageView thumbnail;
        public final TextView title;
        public final View clickArea;

        public FolderItemHolder(View v) {
            super(v);
            root = v;
            checkBox =  v.findViewById(R.id.folder_checkbox_select);
            thumbnail =  v.findViewById(R.id.img_folders_main);
            title = v.findViewById(R.id.folders_txt_main);
            clickArea = v.findViewById(R.id.viewclikers);
        }
    }

}
