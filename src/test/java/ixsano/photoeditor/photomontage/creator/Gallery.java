/*
 * Serves picture rows to media-store queries under Robolectric. open registers this provider under
 * MediaStore.AUTHORITY with an empty list, add writes a solid-colour PNG under external storage
 * and appends it, and query turns the list into cursor rows. List order fixes both row order and
 * ids, so open must come before any add in each test.
 */
package ixsano.photoeditor.photomontage.creator;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.robolectric.Robolectric;

/** The phone's gallery for the tests: pictures written under external storage, listed by a media store. */
public final class Gallery extends ContentProvider {

    /**
     * Static, so it is shared by the helpers and the registered provider and lives across tests
     * until open clears it.
     */
    static final List<File> pictures = new ArrayList<>();

    /** Starts an empty gallery and puts the media store that lists it in place. */
    static void open() {
        pictures.clear();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** Writes a small PNG picture into a folder (relative to external storage) and lists it. */
    static File add(String folder, String name, Color color) throws IOException {
        // folder is a relative path such as DCIM/Camera, and its last part later becomes the
        // picture's bucket name.
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // A 40 × 30 image filled pixel by pixel with one colour, giving each picture a small valid
        // PNG.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ImageIO.write(image, "png", file);
        pictures.add(file);
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < pictures.size(); i++) {
            File file = pictures.get(i);
            // When both a selection and arguments are given, only the row whose path equals the
            // first argument is kept; the selection text itself is never read.
            if (selection != null && args != null && !args[0].equals(file.getAbsolutePath())) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.Images.Media._ID:
                        // Ids start at 1, so the first picture added has id 1 and the third has id
                        // 3.
                        row[c] = i + 1;
                        break;
                    case MediaStore.Images.Media.DATA:
                        row[c] = file.getAbsolutePath();
                        break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME:
                        // For example, DCIM/Camera/one.png yields Camera; requested columns not
                        // handled here stay null.
                        row[c] = file.getParentFile().getName();
                        break;
                    default:
                        break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
