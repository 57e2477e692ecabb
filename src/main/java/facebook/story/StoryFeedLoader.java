/*
 * Fetches the signed-in user's story tray from the GraphQL endpoint page by page, and turns a
 * single bucket's stories into media links. refresh resets the paging state and starts fetchPage
 * on a new thread. fetchPage sends a StoriesRequest built from the shared cursor, appends one
 * FaceBookStoryModel per bucket, saves and posts the growing list, asks the main thread to update
 * the UI, and recurses while more pages exist. BucketFetchTask uses BucketRequest and parseStories
 * to post one bucket's MediaItem list. A second refresh during a fetch would reset cursor,
 * skipCount and stories under the running thread.
 */
package facebook.story;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import ixsano.photoeditor.photomontage.ApplicationClass;
import ixsano.photoeditor.photomontage.model.FaceBookStoryModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

import cache.CacheKeys;
import org.greenrobot.eventbus.EventBus;

public final class StoryFeedLoader {
    public Context context;
    public Listener listener;
    /**
     * End cursor of the last page read; it is empty before the first page and is inserted verbatim
     * into StoriesRequest's variables.
     */
    public String cursor;
    /**
     * Counts skipped leading edges; it never passes 1, so only the first edge of the first page
     * after a refresh is dropped.
     */
    public int skipCount;
    /**
     * Set from page_info after each page; true makes fetchPage call itself for the next page.
     */
    public boolean hasNextPage;
    public StoryPrefs storage;
    public FacebookSession session;
    /**
     * Accumulates buckets across all pages of one refresh; each save and post hands over this same
     * growing list.
     */
    public List<FaceBookStoryModel> stories;

    public StoryFeedLoader(Context context, Listener listener) {
        this.cursor = "";
        this.hasNextPage = false;
        this.skipCount = 0;
        this.stories = new ArrayList<>();
        this.listener = listener;
        this.context = context;
        // The session supplies the dtsg token, account user id and user agent for every request.
        this.session = new FacebookSession(context);
        this.storage = new StoryPrefs(context);
    }

    /**
     * The collected list, cursor, skipCount and hasNextPage are reset, so each refresh loads the
     * tray from its first page.
     */
    public final void refresh() {
        this.stories = new ArrayList<>();
        this.cursor = "";
        this.skipCount = 0;
        this.hasNextPage = false;
        // Fetching runs on its own thread because fetchPage blocks on network I/O.
        Thread thread = new Thread(this::fetchPage);
        thread.start();
    }


    /**
     * Reads one tray page and continues to the next by recursion, so a tray of N pages nests N
     * calls on this thread. Any failure in the request or the parse ends paging with only a
     * printed trace, plus a LoginRequiredEvent when the response looks like an HTML page.
     */
    public final void fetchPage() {

        String response = null;

        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> request = executor.submit(new StoriesRequest());
            // Shut down once the request is in, so its thread ends with the request.
            executor.shutdown();
            response = (String) request.get();
        } catch (Exception e) {
            try {
                e.printStackTrace();
                // As in BucketFetchTask, the non-JSON placeholder makes the parse below throw and
                // land in the catch.
                response = "error";
            } catch (Exception ex) {
                response = null;
            }
        }

        JSONArray edges = null;

        try {
            JSONObject parser = new JSONObject(response);
            // data.node.unified_stories_buckets.edges holds one edge per story bucket; a missing
            // key throws JSONException and skips everything below.
            edges = parser.getJSONObject("data").getJSONObject("node").getJSONObject("unified_stories_buckets").getJSONArray("edges");
            parser = parser.getJSONObject("data").getJSONObject("node").getJSONObject("unified_stories_buckets").getJSONObject("page_info");
            hasNextPage = parser.getBoolean("has_next_page");
            // The cursor is stored before the recursive call, which is what makes the next
            // StoriesRequest ask for the following page.
            cursor = parser.getString("end_cursor");

            for (int i = 0; i < edges.length(); i++) {
                // Only the very first edge across all pages is skipped
                if (this.skipCount == 0) {
                    skipCount++;
                } else {
                    JSONObject node = edges.getJSONObject(i).getJSONObject("node");

                    String id = node.getString("id");
                    String ownerName = node.getJSONObject("story_bucket_owner").getString("name");
                    String ownerPhoto = node.getJSONObject("owner").getJSONObject("profile_picture").getString("uri");

                    stories.add(new FaceBookStoryModel(id, ownerName, ownerPhoto, id));
                }
            }

            // The whole list so far is saved after each page, so a failure on a later page still
            // leaves the earlier pages stored.
            storage.saveStories(stories);


            // Subscribers receive the same mutable list object that later pages keep appending to
            // on this thread.
            EventBus.getDefault().post(stories);


            // The UI update goes to the main looper because DispatchRunnable kind 0 touches the
            // fragment's adapter; it is skipped without a listener, since the runnable reaches the
            // fragment through it.
            if (this.listener != null) {
                (new Handler(Looper.getMainLooper())).post(new DispatchRunnable(this, 0));
            }

            if (this.hasNextPage) {

                // Each level returns only after its child, so stack depth grows with the page
                // count.
                this.fetchPage();
            }

            return;
        } catch (Exception exception) {
            // An HTML page came back instead of JSON
            if (response != null)
                if (response.contains("<head><meta charset=\"utf-8\" /><meta name=\"referrer\" " +
                        "content=\"origin-when-crossorigin\"")) {
                    // Only a page with this head markup is reported as a login problem; every
                    // other failure is just printed.
                    EventBus.getDefault().post(new LoginRequiredEvent());
                }
            exception.printStackTrace();

        }
    }


    /**
     * Maps each story edge to a MediaItem for its first attachment: the image URI for a Photo, the
     * HD playable URL for a Video, and nothing for other types. Each cache key is CacheKeys.hash
     * of CacheKeys.encode of that URL. An edge that fails to parse posts the list gathered so far
     * and the loop goes on, so subscribers may receive the same list several times, the last post
     * being complete.
     */
    public final void parseStories(JSONArray list) {

        final List<MediaItem> urls = new ArrayList<MediaItem>();
        for (int i = 0; i < list.length(); i++) {

            try {
                JSONObject node = list.getJSONObject(i).getJSONObject("node");
                JSONArray attachments = node.getJSONArray("attachments");


                // Only the first attachment is used; an edge with no attachments throws here and
                // goes to the catch.
                JSONObject media = attachments.getJSONObject(0).getJSONObject("media");

                if (media.getString("__typename").equals("Photo")) {
                    String photo = media.getJSONObject("image").getString("uri");


                    urls.add(new MediaItem(media.getJSONObject("image").getString("uri"),
                            CacheKeys.hash(CacheKeys.encode(photo))));


                } else if (media.getString("__typename").equals("Video")) {
                    String video = media.getString("playable_url_quality_hd");

                    urls.add(new MediaItem(media.getString("playable_url_quality_hd"), CacheKeys.hash(CacheKeys.encode(video))));
                } else {
                    continue;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // This early post hands out the same list object that the final post below sends
                // again once the loop ends.
                EventBus.getDefault().post(urls);
            }
        }

        EventBus.getDefault().post(urls);
    }

    /**
     * Has no methods; the loader only null-checks it, and DispatchRunnable casts it to
     * ProfileResponseCallback.
     */
    public interface Listener {

    }

    /**
     * Builds and sends the GraphQL POST for one bucket's stories, with the bucket id placed as
     * both bucketID and initialBucketID in the variables JSON. It returns the response body, or
     * null if the request throws.
     */
    public final class BucketRequest implements Callable {
        public String bucketId;

        public BucketRequest(String bucketId) {
            this.bucketId = bucketId;
        }

        @Override
        public final Object call() throws Exception {

            String body = null;

            HashMap<String, String> headers = new HashMap<>();
            headers.put("accept", "*/*");
            headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
            headers.put("cache-control", "max-age=0");
            headers.put("content-type", "application/x-www-form-urlencoded");
            headers.put("origin", "https://www.facebook.com");
            headers.put("referer", " https://www.facebook.com");
            headers.put("sec-fetch-dest", "document");
            headers.put("sec-fetch-mode", "navigate");
            headers.put("sec-fetch-site", "same-origin");
            headers.put("sec-fetch-user", "?1");
            headers.put("upgrade-insecure-requests", "1");

            // The session cookie from ApplicationClass goes with the fb_dtsg form field on each
            // request.
            headers.put("cookie", ApplicationClass.getCookie());

            HashMap<String, String> postData = new HashMap<>();
            postData.put("fb_dtsg", session.getDtsg());
            // bucketId is concatenated without JSON escaping, so it must not contain quotes or
            // backslashes.
            postData.put("variables", "{\"blur\":20,\"bucketID\":\"" +
                    bucketId + "\",\"initialBucketID\":\"" +
                    bucketId + "\",\"initialLoad\":true,\"scale\":2,\"shouldEnableLiveInStories\":true,\"shouldEnableLiveInStoriesDropdown\":false,\"showSuggestedStickerReplies\":false}");
            postData.put("doc_id", "5377326785610945");
            postData.put("av", session.getAccount().userId);

            try {
                // Bodies larger than 10 MiB (1024 * 1024 * 10 bytes) are cut off by Jsoup's
                // maxBodySize.
                body = Jsoup.connect("https://www.facebook.com/api/graphql/")
                        .userAgent(session.userAgent)
                        .data(postData)
                        .maxBodySize(1024 * 1024 * 10)
                        .headers(headers)
                        .method(Connection.Method.POST)
                        .execute()
                        .body();


            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return body;
        }
    }

    /**
     * Sends the tray-page query for 50 buckets, reading cursor from the enclosing loader at call
     * time; like BucketRequest it returns the body, or null on failure.
     */
    public final class StoriesRequest implements Callable {
        @Override
        public final Object call() throws Exception {
            String body = null;


            HashMap<String, String> headers = new HashMap<>();
            headers.put("accept", "*/*");
            headers.put("accept-language", "en-IN,en-US;q=0.9,en;q=0.8");
            headers.put("cache-control", "max-age=0");
            headers.put("content-type", "application/x-www-form-urlencoded");
            headers.put("origin", "https://www.facebook.com");
            headers.put("referer", " https://www.facebook.com");
            headers.put("sec-fetch-dest", "document");
            headers.put("sec-fetch-mode", "navigate");
            headers.put("sec-fetch-site", "same-origin");
            headers.put("sec-fetch-user", "?1");
            headers.put("upgrade-insecure-requests", "1");

            headers.put("cookie", ApplicationClass.getCookie());


            HashMap<String, String> postData = new HashMap<>();
            postData.put("fb_dtsg", session.getDtsg());
            // An empty cursor requests the first page; later calls pass the end_cursor stored by
            // fetchPage.
            postData.put("variables", "{\"bucketsCount\":50,\"cursor\":\"" +
                    cursor + "\",\"hideSelfBucket\":false,\"pinnedIDs\":[\"\"],\"scale\":2,\"showExtendedViewerOverlay\":false,\"showNavPane\":true,\"storiesTrayType\":\"TOP_OF_FEED_TRAY\",\"id\":\"" + session.getAccount().userId + "\"}");
            postData.put("doc_id", "4031162807007190");
            postData.put("av", session.getAccount().userId);


            try {
                body = Jsoup.connect("https://www.facebook.com/api/graphql/")
                        .userAgent(session.userAgent)
                        .data(postData)
                        .maxBodySize(1024 * 1024 * 10)
                        .headers(headers)
                        .method(Connection.Method.POST)
                        .execute()
                        .body();


            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return body;
        }


    }


}
