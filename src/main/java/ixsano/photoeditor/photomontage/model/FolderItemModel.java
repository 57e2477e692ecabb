/*
 * Plain holder for one folder entry: a name, an image, a path and a total item count, each a
 * public String with a matching getter and setter. No annotations are involved, and every value
 * stays null until it is set. TotalItem is a String, so any arithmetic on the count means parsing
 * it first, and that parse fails on non-numeric text.
 */
package ixsano.photoeditor.photomontage.model;

public class FolderItemModel {

    public String Foldername;

    public String getFolderImage() {
        return this.FolderImage;
    }

    public void setFolderImage(String folderImage) {
        this.FolderImage = folderImage;
    }

    public String getFolderPath() {
        return this.FolderPath;
    }

    public void setFolderPath(String folderPath) {
        this.FolderPath = folderPath;
    }

    public String getFoldername() {
        return this.Foldername;
    }

    public void setFoldername(String foldername) {
        this.Foldername = foldername;
    }

    public String getTotalItem() {
        return this.TotalItem;
    }

    public void setTotalItem(String totalItem) {
        this.TotalItem = totalItem;
    }

    public String FolderImage;
    public String FolderPath;
    public String TotalItem;
}
