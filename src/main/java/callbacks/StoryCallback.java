package callbacks;

/**
 * Marker for the owner of the Facebook story tray (FacebookDownloadFragment); a tapped bucket reads
 * the fragment back from it.
 */
public interface StoryCallback {
}
