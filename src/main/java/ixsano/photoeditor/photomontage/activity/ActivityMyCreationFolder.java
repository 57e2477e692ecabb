/*
 * Lists every entry of one album folder, named by the "Name" extra, under "Download/Video
 * Downloader", as a grid ordered by FileDateComparator. onCreate reads the folder once into
 * photoPaths and binds PhotoAdapter to that same list. onResume redraws the grid, so changes the
 * row listeners make to that list while another screen is open show up on return. Rows for entries
 * that are not still images carry a play badge.
 */
package ixsano.photoeditor.photomontage.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import ixsano.photoeditor.photomontage.R;

import androidx.appcompat.app.AppCompatActivity;
import app.listeners.DeleteClickListener;
import app.listeners.FileDateComparator;
import app.listeners.OpenSliderClickListener;
import app.listeners.ShareOpenClickListener;
import app.listeners.ShareOrBackClickListener;

public class ActivityMyCreationFolder extends AppCompatActivity {
    public PhotoAdapter photoAdapter;
    public String folderName;

    /**
     * Shared by reference with PhotoAdapter; filled only in onCreate.
     */
    public final ArrayList<String> photoPaths = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creationfolder);

        ((GridView) findViewById(R.id.gridView)).setEmptyView(findViewById(R.id.no_data));
        findViewById(R.id.btn_back).setOnClickListener(new ShareOrBackClickListener(this, 1));

        folderName = getIntent().getStringExtra("Name");
        ((TextView) findViewById(R.id.txtfoldername)).setText(folderName);
        try {
            if (photoPaths != null) {
                photoPaths.clear();
            }
            // For the extra "Twitter_Saver" this gives ".../Download/Video
            // Downloader/Twitter_Saver/".
            File folderDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Download/" + "Video Downloader" + "/" + folderName + "/");
            if (folderDir.isDirectory()) {
                File[] listFiles = folderDir.listFiles();
                // Any exception here or in the loop is swallowed by the catch below, which leaves
                // the grid without an adapter.
                Arrays.sort(listFiles, FileDateComparator.INSTANCE);
                for (File file : listFiles) {
                   photoPaths.add(file.getAbsolutePath());
                }
                // The adapter is created only when the folder is a directory; otherwise
                // photoAdapter stays null.
                PhotoAdapter adapter = new PhotoAdapter(this, photoPaths);
                photoAdapter = adapter;
                ((GridView) findViewById(R.id.gridView)).setAdapter(adapter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onStop() {
        // Cleared when the screen stops, so the device may sleep while this activity is not
        // visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Items with any other id return false and are left to other handlers; the matching one
        // behaves like the back button.
        if (menuItem.getItemId() != 16908332) {
            return false;
        }
        onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // photoPaths is empty whenever photoAdapter was never set, so this guard also keeps it
        // from being dereferenced while null.
        if (photoPaths.size() != 0) {
            photoAdapter.notifyDataSetChanged();
        }
    }


    public final class PhotoAdapter extends BaseAdapter {
        public final Activity activity;
        public final ArrayList<String> photoPaths;

        public PhotoAdapter(Activity activity, ArrayList<String> photoPaths) {
            this.activity = activity;
            this.photoPaths = photoPaths;
        }

        @Override
        public final int getCount() {
            return this.photoPaths.size();
        }

        @Override
        public final Object getItem(int i) {
            return i;
        }

        @Override
        public final long getItemId(int i) {
            return i;
        }

        @Override
        @SuppressLint({"ResourceType", "ViewHolder"})
        public final View getView(int position, View view, ViewGroup viewGroup) {
            // A fresh row is inflated for every position, and the recycled view is ignored.
            View inflate = LayoutInflater.from(this.activity).inflate(R.layout.adapter_myphoto, null, false);
            ImageView imageView = inflate.findViewById(R.id.imageView);
            ImageView imageView2 = inflate.findViewById(R.id.btn_Delete);
            ImageView imageView3 = inflate.findViewById(R.id.btn_Share);
            ImageView imageView4 = inflate.findViewById(R.id.btn_playimg);
            // The play badge is shown for everything that is not a still image
            if (photoPaths.get(position).endsWith(".jpg") || photoPaths.get(position).endsWith(".png") || photoPaths.get(position).endsWith(".webp") || photoPaths.get(position).endsWith(".jpeg")) {
                imageView4.setVisibility(View.GONE);
            } else {
                imageView4.setVisibility(View.VISIBLE);
            }
            ((RequestBuilder) Glide.with(this.activity).load(photoPaths.get(position)).placeholder(R.drawable.placeholder)).into(imageView);
            // Each listener gets the adapter and the position, so it works on
            // photoPaths.get(position).
            imageView.setOnClickListener(new OpenSliderClickListener(this, position));
            imageView3.setOnClickListener(new ShareOpenClickListener(this, position, 0));
            imageView2.setOnClickListener(new DeleteClickListener(this, position));
            return inflate;
        }
    }
}
