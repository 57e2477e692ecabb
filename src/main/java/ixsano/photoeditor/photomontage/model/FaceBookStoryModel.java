package ixsano.photoeditor.photomontage.model;

/**
 * One bucket of the Facebook story tray: the owner's name and picture, and the bucket id that
 * fetches its stories. Stored in prefs as JSON, so it keeps plain fields.
 */
public class FaceBookStoryModel {
    public String id;
    public String name;
    public String dp;
    public String storyId;

    public FaceBookStoryModel(String id, String name, String dp, String storyId) {
        this.id = id;
        this.name = name;
        this.dp = dp;
        this.storyId = storyId;
    }

    public String getName() {
        return name;
    }

    public String getDp() {
        return dp;
    }

    public String getStoryId() {
        return storyId;
    }
}
