/*
 * Base type carrying display_type, which stays 0 unless a subclass or caller assigns it.
 */
package ixsano.photoeditor.photomontage.dp_download.models;

public class ModelBanner {
    public int display_type = 0;
    public int getDisplay_type() {
        return this.display_type;
    }
}
