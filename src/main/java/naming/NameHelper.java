package naming;

/**
 * File names for media saved from page links.
 */
public final class NameHelper {

    /** Undoes the JSON and HTML escapes a link carries in page source ("\/", "\u0025", "&amp;"). */
    public static String unescapeUrl(String url) {
        return url.replace("\\/", "/").replace("\\u0025", "%").replace("&amp;", "&");
    }

    /** The last path segment of the link, without its query or fragment. */
    public static String toFileName(String url) {
        return utils.UrlUtils.getFileName(url);
    }
}
