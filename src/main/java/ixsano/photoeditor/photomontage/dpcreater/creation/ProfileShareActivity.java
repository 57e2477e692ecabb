/*
 * Shows the image named by the launching intent's data URI and works out which apps could receive
 * it as a shared image. onCreate loads the file path into an image view with Glide and resolves
 * that path to a media store content URI, either by finding its row or by inserting one. It puts
 * that URI on an ACTION_SEND intent and asks the package manager which activities handle the
 * intent. The result is cut to one entry per package and kept in shareTargets. The back, tutorials
 * and rate views then get click listeners built from this activity and a fixed integer.
 */
package ixsano.photoeditor.photomontage.dpcreater.creation;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.ImageView;

import app.ui.swipe.ClickHandler;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listeners.ActionClickListener;
import app.listeners.OptionClickListener;

import ixsano.photoeditor.photomontage.R;

public class ProfileShareActivity extends AppCompatActivity {
    /**
     * Only the data URI's path component is kept, read as a file path; it is used again to find
     * the media store row.
     */
    public String imagePath;
    /**
     * After onCreate this holds at most one ResolveInfo per package, in the order the package
     * manager returned them.
     */
    public List<ResolveInfo> shareTargets;
    /**
     * Scratch list of package names, used only while removing duplicates and set to null at the
     * end of onCreate.
     */
    public ArrayList seenPackages;
    public ArrayList filteredTargets;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cut_share1);


        final Uri imageUri = getIntent().getData();

        imagePath = new File(imageUri.getPath()).getAbsolutePath();
        com.bumptech.glide.Glide.with(this).load(imagePath).into((ImageView) findViewById(R.id.btn_Share));


        ///share activity code...

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // The wildcard image type lets the query match activities that accept any image format.
        shareIntent.setType("image/*");
        Context c = getApplicationContext();
        File file = new File(imagePath);
        String filePath = file.getAbsolutePath();
        ContentResolver cr = c.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[1];
        // Only the row id is requested, since building the content URI needs nothing else.
        projection[0] = MediaStore.Images.Media._ID;

        // Look up the image in the media store, registering it there when it is missing
        Cursor cursor = cr.query(uri, projection, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        Uri mediaUri;
        if (cursor != null && cursor.moveToFirst()) {
            // Appending the row id to the external images URI gives the item URI, so id 42 becomes
            // the images URI followed by /42.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else if (file.exists()) {
            ContentValues values = new ContentValues();
            // Writing the file path into the DATA column registers the file already on disk and
            // returns the new row's URI.
            values.put(MediaStore.Images.Media.DATA, filePath);
            try {
            mediaUri = c.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values);
            } catch (IllegalArgumentException e) {
                // Android 11 and later refuse a written _data column; the creator's media scan
                // registers the file instead.
                mediaUri = null;
            }
        } else {
            // With no media row and no file on disk, the stream extra is put as null.
            mediaUri = null;
        }
        // A lookup that found no row leaves the cursor open until here.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri);

        // Flags of 0 apply no extra match filter, so every activity whose filter accepts the
        // action and type is returned.
        shareTargets = getPackageManager().queryIntentActivities(shareIntent, 0);
        seenPackages = new ArrayList();
        filteredTargets = new ArrayList();
        for (int i = 0; i < shareTargets.size(); i++) {
            ResolveInfo r = shareTargets.get(i);
            ResolveInfo thisR = r;
            // If two activities from one package match, only the first is kept and the second is
            // skipped because its package name is already recorded.
            if (!seenPackages.contains(thisR.activityInfo.packageName)) {
                seenPackages.add(thisR.activityInfo.packageName);
                filteredTargets.add(thisR);
            }
        }
        // The returned list is refilled in place with the filtered entries, so shareTargets keeps
        // its original list object.
        shareTargets.clear();
        shareTargets.addAll(filteredTargets);
        seenPackages.clear();
        filteredTargets.clear();
        seenPackages = null;
        filteredTargets = null;

        // The listener classes get this activity and a code number; what each one does on click is
        // decided inside those classes.
        findViewById(R.id.btn_back).setOnClickListener(new ActionClickListener(this, 2));

        findViewById(R.id.linTutorials).setOnClickListener(new OptionClickListener(this, 2));

        findViewById(R.id.linRateMe).setOnClickListener(new ClickHandler(this, 5));

    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    public static final int DEFAULT_VALUE = 0;


}
