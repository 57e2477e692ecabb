/*
 * Loads one story bucket's media without blocking its caller's result path: run submits the
 * owner's BucketRequest for bucketId to a one-thread executor, waits for the body, then passes the
 * bucket's story edges to the owner's parseStories. A request failure becomes the text "error".
 * That text fails JSON parsing, so an empty list is posted on the default EventBus instead.
 */
package facebook.story;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public final class BucketFetchTask implements Runnable {
    public final StoryFeedLoader owner;
    public final String bucketId;

    public BucketFetchTask(StoryFeedLoader owner, String bucketId) {
        this.owner = owner;
        this.bucketId = bucketId;
    }

    @Override
    public final void run() {
        StoryFeedLoader ownerr = this.owner;
        String key = this.bucketId;
        Objects.requireNonNull(ownerr);
        String response = null;

        try {
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Future<?> request = executor.submit(ownerr.new BucketRequest(key));
            // Shut down once the request is in, so its thread ends with the request.
            executor.shutdown();
            // get blocks this thread until the request finishes; the cast holds because
            // BucketRequest returns the body String or null.
            response = (String) request.get();
        } catch (Exception e) {
            e.printStackTrace();
            // The placeholder is not JSON, so the parse below takes its JSONException path.
            response = "error";
        }

        try {
            ownerr.parseStories(new JSONObject(response).getJSONObject("data").getJSONObject("bucket").getJSONObject("unified_stories").getJSONArray("edges"));
        } catch (JSONException e) {
            e.printStackTrace();
            // The empty list is posted so a subscriber waiting on media lists still hears back
            // when the response is not the expected shape.
            EventBus.getDefault().post(new ArrayList<>());


        }
    }
}
