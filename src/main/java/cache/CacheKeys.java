package cache;

import java.net.URLEncoder;
import java.security.MessageDigest;

/**
 * Stable file keys for story media: the same link always gives the same key, and the key ends with
 * the media's file extension (".jpg", ".mp4"), which the story list reads to tell videos apart.
 */
public final class CacheKeys {

    /** The link without its query or fragment, URL-encoded ('.' stays, so the extension survives). */
    public static String encode(String url) {
        String path = url.split("\\?")[0].split("#")[0];
        try {
            return URLEncoder.encode(path, "UTF-8");
        } catch (Exception e) {
            return path;
        }
    }

    /** MD5 hex of the text plus the extension of its last segment, e.g. "9e107d9d372bb6826bd81d3542a419d6.mp4". */
    public static String hash(String text) {
        String extension = "";
        int dot = text.lastIndexOf('.');
        if (dot >= 0 && text.length() - dot <= 5 && text.substring(dot + 1).matches("[A-Za-z0-9]+")) {
            extension = text.substring(dot);
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex + extension;
        } catch (Exception e) {
            return Integer.toHexString(text.hashCode()) + extension;
        }
    }
}
