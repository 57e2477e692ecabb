// Local stand-in for the Twitter API (api.twitter.com) as Twitter Kit calls it: POST /oauth2/token
// (app key and secret -> bearer token), POST /1.1/guest/activate.json (-> guest token) and
// GET /1.1/statuses/show.json?id=... (-> the tweet with its media), plus the media on its hosts
// video.twimg.com (mp4 variants and HLS playlists) and pbs.twimg.com (photos).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class TwitterServer {
    static final String VIDEO_HOST = "https://video.twimg.com";
    static final String PHOTO_HOST = "https://pbs.twimg.com";

    /** A tweet: its text and its media (type "video", "animated_gif" or "photo", with the media paths). */
    static final class Tweet {
        final String id, user, text, type;
        final List<String> media;

        Tweet(String id, String user, String text, String type, String... media) {
            this.id = id;
            this.user = user;
            this.text = text;
            this.type = type;
            this.media = Arrays.asList(media);
        }
    }

    static final Map<String, Tweet> tweets = new LinkedHashMap<>();
    /** Registered apps: consumer key -> consumer secret. */
    static final Map<String, String> apps = new LinkedHashMap<>();
    /** Media on the media hosts: path -> size in bytes (videos) or 0 (photos). */
    static final Map<String, Integer> files = new LinkedHashMap<>();
    static final Set<String> bearerTokens = ConcurrentHashMap.newKeySet();
    static final Set<String> guestTokens = ConcurrentHashMap.newKeySet();

    static {
        // The key pair the app is built with.
        apps.put("YOUR_TWITTER_CONSUMER_KEY", "YOUR_TWITTER_CONSUMER_SECRET");
        tweet(new Tweet("1600000000000000001", "natgeo_stub", "Whale breach off the coast", "video",
                "/ext_tw_video/1600000000000000001/pu/vid/1280x720/whale_breach.mp4",
                "/ext_tw_video/1600000000000000001/pu/pl/whale_breach.m3u8",
                "/ext_tw_video/1600000000000000001/pu/vid/640x360/whale_breach.mp4"));
        tweet(new Tweet("1600000000000000002", "newsdesk_stub", "Live from the launch pad", "video",
                "/ext_tw_video/1600000000000000002/pu/pl/launch.m3u8",
                "/ext_tw_video/1600000000000000002/pu/vid/1280x720/launch.mp4"));
        tweet(new Tweet("1600000000000000003", "catfacts_stub", "Cat vs. laser", "animated_gif",
                "/tweet_video/FkCatLaser.mp4"));
        tweet(new Tweet("1600000000000000004", "natgeo_stub", "Morning in the Alps", "photo",
                "/media/FkAlpsMorning.jpg"));
        tweet(new Tweet("1600000000000000005", "natgeo_stub", "Three views of the glacier", "photo",
                "/media/FkGlacier1.jpg", "/media/FkGlacier2.jpg", "/media/FkGlacier3.jpg"));
        tweet(new Tweet("1600000000000000006", "newsdesk_stub", "Polls open at 8 tomorrow.", null));
    }

    private static void tweet(Tweet tweet) {
        tweets.put(tweet.id, tweet);
        if (tweet.type != null && !tweet.type.equals("photo")) {
            files.put(thumbnail(tweet), 0);
        }
        for (String path : tweet.media) {
            files.put(path, path.endsWith(".mp4") ? (path.contains("640x360") ? 40 * 1024 : 120 * 1024) : 0);
        }
    }

    private TwitterServer() {
    }

    public static void start() throws IOException {
        StandInServer.register("api.twitter.com", TwitterServer::api);
        StandInServer.register("video.twimg.com", TwitterServer::files);
        StandInServer.register("pbs.twimg.com", TwitterServer::files);
    }

    private static void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (path.equals("/oauth2/token") && "POST".equals(exchange.getRequestMethod())) {
            String body = new String(StandInServer.body(exchange), StandardCharsets.UTF_8);
            String[] keyAndSecret = basic(authorization);
            if (keyAndSecret == null || !keyAndSecret[1].equals(apps.get(keyAndSecret[0]))
                    || !"client_credentials".equals(StandInServer.form(body).get("grant_type"))) {
                error(exchange, 403, 99, "Unable to verify your credentials");
                return;
            }
            // Each successful token request mints a new random bearer token and keeps all of them
            // valid. The real API instead returns the same token for an app on every request until
            // that token is invalidated.
            String token = "AAAA" + UUID.randomUUID().toString().replace("-", "");
            bearerTokens.add(token);
            StandInServer.send(exchange, 200, "application/json", "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}");
            return;
        }
        if (!authorization.startsWith("Bearer ") || !bearerTokens.contains(authorization.substring(7))) {
            error(exchange, 401, 89, "Invalid or expired token.");
            return;
        }
        if (path.equals("/1.1/guest/activate.json") && "POST".equals(exchange.getRequestMethod())) {
            String guest = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits()));
            guestTokens.add(guest);
            StandInServer.send(exchange, 200, "application/json", "{\"guest_token\":\"" + guest + "\"}");
            return;
        }
        // Every call other than the two token calls also needs a known x-guest-token, including
        // statuses/show. On the real API, an app-only bearer token alone is enough for
        // statuses/show.
        if (!guestTokens.contains(String.valueOf(exchange.getRequestHeaders().getFirst("x-guest-token")))) {
            error(exchange, 403, 239, "Bad guest token.");
            return;
        }
        if (path.equals("/1.1/statuses/show.json")) {
            Tweet tweet = tweets.get(StandInServer.form(exchange.getRequestURI().getRawQuery()).get("id"));
            if (tweet == null) {
                error(exchange, 404, 144, "No status found with that ID.");
            } else {
                StandInServer.send(exchange, 200, "application/json", json(tweet).toString());
            }
            return;
        }
        error(exchange, 404, 34, "Sorry, that page does not exist.");
    }

    static String thumbnail(Tweet tweet) {
        return "/ext_tw_video_thumb/" + tweet.id + "/pu/img/thumb.jpg";
    }

    static String[] basic(String authorization) {
        if (!authorization.startsWith("Basic ")) {
            return null;
        }
        String[] pair = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        return pair.length == 2 ? new String[]{java.net.URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                java.net.URLDecoder.decode(pair[1], StandardCharsets.UTF_8)} : null;
    }

    static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        StandInServer.send(exchange, status, "application/json",
                "{\"errors\":[{\"code\":" + code + ",\"message\":\"" + message + "\"}]}");
    }

    /** The tweet as statuses/show gives it: media in entities (first item) and extended_entities (all). */
    static JsonObject json(Tweet tweet) {
        JsonObject json = new JsonObject();
        json.addProperty("id_str", tweet.id);
        // The whole text is always sent as full_text, whatever the query says. The real
        // statuses/show gives full_text only with tweet_mode=extended, and otherwise gives a
        // possibly truncated "text" field.
        json.addProperty("full_text", tweet.text);
        JsonObject user = new JsonObject();
        user.addProperty("screen_name", tweet.user);
        json.add("user", user);
        JsonObject entities = new JsonObject();
        entities.add("hashtags", new JsonArray());
        entities.add("urls", new JsonArray());
        json.add("entities", entities);
        if (tweet.type == null) {
            return json;
        }
        JsonArray media = new JsonArray();
        if (tweet.type.equals("photo")) {
            for (String path : tweet.media) {
                JsonObject item = new JsonObject();
                item.addProperty("type", "photo");
                item.addProperty("media_url_https", PHOTO_HOST + path);
                media.add(item);
            }
        } else {
            JsonObject item = new JsonObject();
            item.addProperty("type", tweet.type);
            item.addProperty("media_url_https", PHOTO_HOST + thumbnail(tweet));
            JsonArray variants = new JsonArray();
            for (String path : tweet.media) {
                JsonObject variant = new JsonObject();
                variant.addProperty("content_type", path.endsWith(".m3u8") ? "application/x-mpegURL" : "video/mp4");
                if (path.endsWith(".mp4")) {
                    variant.addProperty("bitrate", path.contains("640x360") ? 832000 : 2176000);
                }
                variant.addProperty("url", VIDEO_HOST + path + "?tag=12");
                variants.add(variant);
            }
            JsonObject videoInfo = new JsonObject();
            videoInfo.add("variants", variants);
            item.add("video_info", videoInfo);
            media.add(item);
        }
        JsonArray first = new JsonArray();
        first.add(media.get(0));
        entities.add("media", first);
        JsonObject extended = new JsonObject();
        extended.add("media", media);
        json.add("extended_entities", extended);
        return json;
    }

    /** The media hosts: an MP4 of its size, an HLS playlist naming the mp4 variants, or a JPEG. */
    private static void files(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Integer size = files.get(path);
        if (size == null) {
            StandInServer.send(exchange, 404, "text/plain", "not found");
        } else if (path.endsWith(".m3u8")) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n");
            for (String other : files.keySet()) {
                if (other.endsWith(".mp4") && other.startsWith(path.substring(0, path.indexOf("/pl/")))) {
                    // The playlist names the mp4 files themselves as its streams, with BANDWIDTH
                    // set to the stored size times 8 (120 KiB gives 983040). Real Twitter master
                    // playlists point to per-variant .m3u8 segment playlists instead.
                    playlist.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(files.get(other) * 8).append('\n').append(other).append('\n');
                }
            }
            StandInServer.send(exchange, 200, "application/x-mpegURL", playlist.toString());
        } else if (size > 0) {
            StandInServer.send(exchange, 200, "video/mp4", Media.mp4(size));
        } else {
            StandInServer.send(exchange, 200, "image/jpeg", Media.jpeg(path.hashCode()));
        }
    }
}
