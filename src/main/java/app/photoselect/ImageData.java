/*
 * Mutable record of an image's path, folder name and a count that ImageSelectListener raises on
 * each tap.
 */
package app.photoselect;

import android.text.TextUtils;

public final class ImageData {
    public String imagePath;
    public String folderName;
    public int imageCount=0;

    public ImageData() {
    }

    @Override
    public final String toString() {
        // Without a path, the default Object form is returned.
        if (TextUtils.isEmpty(imagePath)) {
            return super.toString();
        }
        return "ImageData { imagePath=" + imagePath + ",folderName=" + folderName + ",imageCount=" + imageCount + " }";
    }
}
