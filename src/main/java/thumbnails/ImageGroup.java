package thumbnails;

import java.util.ArrayList;

/**
 * The frames of one category in the creator's strip: the category's index, its title (the tab
 * text) and its items.
 */
public class ImageGroup {
    public final int id;
    public final String title;
    public final ArrayList<ImageItem> items;

    public ImageGroup(int id, String title, ArrayList<ImageItem> items) {
        this.id = id;
        this.title = title;
        this.items = items;
    }
}
