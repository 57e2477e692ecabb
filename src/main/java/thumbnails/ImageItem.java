package thumbnails;

/**
 * One frame in the creator's strip. name is the frame's picture URL (it becomes the creator's
 * link when tapped) and locked marks a pro frame.
 */
public class ImageItem {
    public final int id;
    public final String title;
    public final String subtitle;
    public final String name;
    public final Boolean locked;

    public ImageItem(int id, String title, String subtitle, String name, Boolean locked) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.name = name;
        this.locked = locked;
    }
}
