package category;

/**
 * One frame of a category: the category's name, whether it is a locked (pro) frame, and the
 * frame's picture URL.
 */
public class CategoryImage {
    public String categoryName;
    public boolean selected;
    public String imagePath;
}
