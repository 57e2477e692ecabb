package ixsano.photoeditor.photomontage.model;

/**
 * One queued Twitter download: the media URL (path), the file name it is saved under and its kind.
 */
public class DownloaderModel {
    public String path;
    public String name;
    public String type;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
