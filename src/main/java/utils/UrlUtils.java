package utils;

/**
 * File names taken from media links.
 */
public final class UrlUtils {

    /** The last path segment of the link, without its query, e.g. ".../vid/720x1280/abc.mp4?tag=12" gives "abc.mp4". */
    public static String getFileName(String url) {
        String path = url.split("\\?")[0].split("#")[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Replaces every character other than letters, digits, '.', '_' and '-' with '_'. */
    public static String cleanFileName(String name) {
        return name.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
