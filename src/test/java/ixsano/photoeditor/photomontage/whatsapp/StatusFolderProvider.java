/*
 * Serves the Storage Access Framework calls the app makes on folders by mapping each document URI
 * straight to a file under the external storage root. query lists a directory's children as rows
 * of the requested columns. getType derives a MIME type from the file extension, and openFile
 * opens the file read-only. insert, delete and update throw. The latest cursor is kept in a static
 * field so tests can check it was closed.
 */
package ixsano.photoeditor.photomontage.whatsapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;

/**
 * Stands in for the platform's external-storage documents provider
 * (com.android.externalstorage.documents), which Robolectric lacks: document ids are
 * "primary:&lt;path under the storage root&gt;", answered from the real files there.
 */
public class StatusFolderProvider extends ContentProvider {

    static final String AUTHORITY = "com.android.externalstorage.documents";
    /** The cursor of the latest listing, which the app is to close. */
    static Cursor lastCursor;

    /**
     * Drops everything up to and including the first colon of the document id and resolves the
     * rest under external storage, so "primary:Download/x" gives Download/x there. An id without a
     * colon is used whole, since indexOf returns -1 and substring starts at 0.
     */
    private static File fileOf(Uri uri) {
        String id = DocumentsContract.getDocumentId(uri);
        return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // The cursor's columns are the caller's projection. Only document id, display name and
        // last-modified are filled, and any other requested column comes back null.
        MatrixCursor cursor = new MatrixCursor(projection);
        File dir = fileOf(uri);
        // A child's id is the directory's id plus "/" and the child name, so a child of
        // "primary:A" is "primary:A/b.jpg", which fileOf maps back to A/b.jpg.
        String dirId = DocumentsContract.getDocumentId(uri);
        File[] children = dir.listFiles();
        // listFiles returns null when the path is not a listable directory; that case yields an
        // empty cursor instead of an exception.
        for (File child : children == null ? new File[0] : children) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID -> row[i] = dirId + "/" + child.getName();
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME -> row[i] = child.getName();
                    case DocumentsContract.Document.COLUMN_LAST_MODIFIED -> row[i] = child.lastModified();
                    default -> row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        // Overwritten on each query, so only the most recent listing can be checked for closing.
        lastCursor = cursor;
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileOf(uri).getName();
        // Takes the text after the last dot as the extension, so clip.mp4 gives mp4 and video/mp4.
        // A name without a dot passes the whole name to the lookup.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
