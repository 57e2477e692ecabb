package ixsano.photoeditor.photomontage.model;

/**
 * One queued download: the media address, the file name it is saved under and its kind
 * ("photo" or "video").
 */
public class PathModel {
    private String path;
    private String name;
    private String type;

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
