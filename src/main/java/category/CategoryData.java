package category;

import java.util.ArrayList;

/**
 * One frame category of the DP creator: its name and its frames (CategoryImage). CreatorCallback
 * builds one per category from the frames server; the tab pages and ProfileCreaterActivity read
 * them.
 */
public class CategoryData {
    public String name;
    public ArrayList<CategoryImage> images;

    public CategoryData(String name, ArrayList<CategoryImage> images) {
        this.name = name;
        this.images = images;
    }
}
