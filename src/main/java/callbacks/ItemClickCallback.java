package callbacks;

/**
 * A tap on a saved file of a downloads grid; the fragment opens the slider at that position.
 */
public interface ItemClickCallback {
    void openSlider(int position);
}
