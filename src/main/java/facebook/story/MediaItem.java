/*
 * Pairs a story media URL with the cache key that StoryFeedLoader.parseStories derives from it.
 */
package facebook.story;

public final class MediaItem {
    public String url;
    public String cacheKey;

    public MediaItem(String url, String cacheKey) {
        this.url = url;
        this.cacheKey = cacheKey;
    }
}
