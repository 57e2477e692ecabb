// Local stand-in for Facebook: the public post and video pages of www.facebook.com (their source
// carries the video links as page JSON and the picture as og:image), the basic mobile pages of
// m.facebook.com and mbasic.facebook.com, fb.watch short links, the m.facebook.com login form, the
// graphql API the stories screen calls (story tray, one bucket's stories), and the media on the
// CDN hosts video.xx.fbcdn.net and scontent.xx.fbcdn.net.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FacebookServer {
    static final String VIDEO_CDN = "https://video.xx.fbcdn.net";
    static final String IMAGE_CDN = "https://scontent.xx.fbcdn.net";
    static final String SITE_ICON = "https://www.facebook.com/images/fb_icon_325x325.png";
    static final String TRAY_DOC = "4031162807007190";
    static final String BUCKET_DOC = "5377326785610945";
    static final String JSON_AS_HTML = "text/html; charset=\"utf-8\"";

    /** A post: a video (SD, maybe HD), a photo, or text only; "friends" posts need a session of a friend. */
    static final class Post {
        final String id, page, title, sdPath, hdPath, picturePath, audience;

        Post(String id, String page, String title, String sdPath, String hdPath, String picturePath, String audience) {
            this.id = id;
            this.page = page;
            this.title = title;
            this.sdPath = sdPath;
            this.hdPath = hdPath;
            this.picturePath = picturePath;
            this.audience = audience;
        }
    }

    static final class Account {
        final String id, name, email, password;
        final List<String> friends;
        /** Story media paths on the CDN hosts, oldest first. */
        final List<String> stories;

        Account(String id, String name, String email, String password, List<String> friends, List<String> stories) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.password = password;
            this.friends = friends;
            this.stories = stories;
        }
    }

    static final Map<String, Post> posts = new LinkedHashMap<>();
    static final Map<String, Account> accounts = new LinkedHashMap<>();
    static final Map<String, String> shortLinks = new LinkedHashMap<>();
    /** Media on the CDN hosts: path -> size in bytes (videos) or 0 (pictures). */
    static final Map<String, Integer> media = new LinkedHashMap<>();
    /** Logged-in sessions: xs cookie -> {user id, fb_dtsg}. */
    static final Map<String, String[]> sessions = new ConcurrentHashMap<>();

    static {
        post(new Post("1001", "traveldiaries", "Sunset over the bay", "/v/t42.1790-2/1001_sd.mp4", "/v/t42.1790-2/1001_hd.mp4",
                "/v/t15.5256-10/1001_thumb.jpg", "public"));
        post(new Post("1002", "cookingcorner", "Five-minute omelette", "/v/t42.1790-2/1002_sd.mp4", null,
                "/v/t15.5256-10/1002_thumb.jpg", "public"));
        post(new Post("2001", "traveldiaries", "Harbour at dawn", null, null, "/v/t39.30808-6/2001_n.jpg", "public"));
        post(new Post("3001", "cookingcorner", "Kitchen closed on Sunday.", null, null, null, "public"));
        post(new Post("4001", "asha.verma", "Birthday cake", "/v/t42.1790-2/4001_sd.mp4", "/v/t42.1790-2/4001_hd.mp4",
                "/v/t15.5256-10/4001_thumb.jpg", "friends:100001"));
        shortLinks.put("v9xQ2bTzLk", "1001");
        shortLinks.put("c0oKm3Lt5e", "1002");
        account(new Account("100001", "Asha Verma", "asha@example.com", "sunrise-42",
                Arrays.asList("100002", "100003", "100004"), Arrays.asList("/v/t39.30808-6/story_100001_1.jpg")));
        account(new Account("100002", "Ravi Kumar", "ravi@example.com", "monsoon-7", Arrays.asList("100001"),
                Arrays.asList("/v/t39.30808-6/story_100002_1.jpg", "/v/t42.3356-2/story_100002_2.mp4")));
        account(new Account("100003", "Meera Iyer", "meera@example.com", "tabla-3", Arrays.asList("100001"),
                Arrays.asList("/v/t42.3356-2/story_100003_1.mp4")));
        account(new Account("100004", "Tom Baker", "tom@example.com", "kettle-9", Arrays.asList("100001"),
                new ArrayList<>()));
        account(new Account("100005", "Lena Fischer", "lena@example.com", "harbour-5", new ArrayList<>(),
                Arrays.asList("/v/t39.30808-6/story_100005_1.jpg")));
    }

    private static void post(Post post) {
        posts.put(post.id, post);
        if (post.sdPath != null) {
            media.put(post.sdPath, 48 * 1024);
        }
        if (post.hdPath != null) {
            media.put(post.hdPath, 160 * 1024);
        }
        if (post.picturePath != null) {
            media.put(post.picturePath, 0);
        }
    }

    private static void account(Account account) {
        accounts.put(account.id, account);
        media.put(profilePicture(account.id), 0);
        for (String story : account.stories) {
            media.put(story, story.endsWith(".mp4") ? 96 * 1024 : 0);
        }
    }

    static String profilePicture(String userId) {
        return "/v/t1.30497-1/dp_" + userId + ".jpg";
    }

    private FacebookServer() {
    }

    public static void start() throws IOException {
        StandInServer.register("www.facebook.com", FacebookServer::www);
        StandInServer.register("m.facebook.com", FacebookServer::mobile);
        StandInServer.register("mbasic.facebook.com", FacebookServer::mobile);
        StandInServer.register("fb.watch", exchange -> {
            String id = shortLinks.get(exchange.getRequestURI().getPath().replaceAll("/", ""));
            if (id == null) {
                StandInServer.send(exchange, 404, "text/html", page("Page not found", SITE_ICON, ""));
                return;
            }
            exchange.getResponseHeaders().set("Location", "https://www.facebook.com/watch/?v=" + id);
            StandInServer.send(exchange, 302, "text/html", new byte[0]);
        });
        StandInServer.register("video.xx.fbcdn.net", FacebookServer::cdn);
        StandInServer.register("scontent.xx.fbcdn.net", FacebookServer::cdn);
    }

    /** The post id a page link names: /watch/?v=ID, /photo/?fbid=ID, /PAGE/videos/ID/, /PAGE/posts/ID. */
    static String postId(HttpExchange exchange) {
        Map<String, String> query = StandInServer.form(exchange.getRequestURI().getRawQuery());
        if (query.containsKey("v")) {
            return query.get("v");
        }
        if (query.containsKey("fbid")) {
            return query.get("fbid");
        }
        // Links such as /reel/ID or /story.php?story_fbid=ID, which Facebook also serves, match
        // none of these forms and so get the 404 page here.
        Matcher m = Pattern.compile("/(?:videos|posts)/(\\d+)").matcher(exchange.getRequestURI().getPath());
        return m.find() ? m.group(1) : null;
    }

    /** The logged-in user of the request's cookies, or null. */
    static String[] session(HttpExchange exchange) {
        String cookies = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie"));
        Matcher user = Pattern.compile("(?:^|;\\s*)c_user=(\\d+)").matcher(cookies);
        Matcher xs = Pattern.compile("(?:^|;\\s*)xs=([\\w-]+)").matcher(cookies);
        if (!user.find() || !xs.find()) {
            return null;
        }
        String[] session = sessions.get(xs.group(1));
        return session != null && session[0].equals(user.group(1)) ? session : null;
    }

    private static void www(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/api/graphql/")) {
            graphql(exchange);
            return;
        }
        if (path.startsWith("/login")) {
            login(exchange);
            return;
        }
        Post post = posts.get(String.valueOf(postId(exchange)));
        if (post == null) {
            StandInServer.send(exchange, 404, "text/html", page("Page not found", SITE_ICON, ""));
            return;
        }
        String[] session = session(exchange);
        if (post.audience.startsWith("friends:") && !canSee(session, post.audience.substring(8))) {
            // What a logged-out visitor (or a stranger) sees: the log-in wall.
            StandInServer.send(exchange, 200, "text/html", page("Log in to Facebook", SITE_ICON, ""));
            return;
        }
        String script = "";
        if (post.sdPath != null) {
            JsonObject video = new JsonObject();
            video.addProperty("video_id", post.id);
            video.addProperty("playable_url", VIDEO_CDN + post.sdPath + "?_nc_cat=104&efg=sd");
            video.add("playable_url_quality_hd", post.hdPath == null ? JsonNull.INSTANCE
                    : new com.google.gson.JsonPrimitive(VIDEO_CDN + post.hdPath + "?_nc_cat=104&efg=hd"));
            // Page JSON escapes "/" as "\/", as Facebook's does.
            script = "<script type=\"application/json\">{\"require\":[[\"VideoPlayer\",\"init\",[],[" + video.toString().replace("/", "\\/") + "]]]}</script>";
        }
        String picture = post.picturePath == null ? SITE_ICON : IMAGE_CDN + post.picturePath + "?stp=dst-jpg&_nc_ht=scontent";
        StandInServer.send(exchange, 200, "text/html", page(post.title, picture, "<div class=\"post\">" + post.title + "</div>" + script));
    }

    static boolean canSee(String[] session, String ownerId) {
        return session != null && (session[0].equals(ownerId) || accounts.get(ownerId).friends.contains(session[0]));
    }

    static String page(String title, String picture, String body) {
        return "<!DOCTYPE html><html lang=\"en\"><head><meta charset=\"utf-8\" /><title>" + title + " | Facebook</title>"
                + "<meta property=\"og:title\" content=\"" + title + "\" />"
                + "<meta property=\"og:image\" content=\"" + picture.replace("&", "&amp;") + "\" /></head><body>" + body + "</body></html>";
    }

    /** m. and mbasic.: the login form and the basic pages, which link videos through /video_redirect/ and carry no page JSON. */
    private static void mobile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/login") || path.equals("/home.php")) {
            login(exchange);
            return;
        }
        Post post = posts.get(String.valueOf(postId(exchange)));
        if (post == null) {
            StandInServer.send(exchange, 404, "text/html", "<html><body>Page not found</body></html>");
            return;
        }
        String link = post.sdPath == null ? "" : "<a href=\"/video_redirect/?src=" + VIDEO_CDN + post.sdPath + "\">Play</a>";
        StandInServer.send(exchange, 200, "text/html", "<html><head><title>" + post.title + "</title></head><body><div>"
                + post.title + "</div>" + link + "</body></html>");
    }

    /** GET /login: the form; POST /login/: checks e-mail and password, sets c_user and xs; /home.php: the feed with fb_dtsg. */
    private static void login(HttpExchange exchange) throws IOException {
        String[] session = session(exchange);
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> form = StandInServer.form(new String(StandInServer.body(exchange), StandardCharsets.UTF_8));
            for (Account account : accounts.values()) {
                // Only an e-mail address is matched here (case ignored, password exact), whereas
                // Facebook's login field also takes a phone number.
                if (account.email.equalsIgnoreCase(form.getOrDefault("email", "")) && account.password.equals(form.get("pass"))) {
                    String xs = UUID.randomUUID().toString();
                    // Sessions live only in this in-memory map and are never removed, so an xs
                    // cookie stays valid until the process ends; unlike Facebook, no logout path
                    // exists here.
                    sessions.put(xs, new String[]{account.id, "AQ" + UUID.randomUUID().toString().replace("-", "").substring(0, 20)});
                    exchange.getResponseHeaders().add("Set-Cookie", "c_user=" + account.id + "; Path=/; Domain=.facebook.com; Secure");
                    exchange.getResponseHeaders().add("Set-Cookie", "xs=" + xs + "; Path=/; Domain=.facebook.com; Secure; HttpOnly");
                    exchange.getResponseHeaders().set("Location", "https://m.facebook.com/home.php");
                    StandInServer.send(exchange, 302, "text/html", new byte[0]);
                    return;
                }
            }
            StandInServer.send(exchange, 200, "text/html", loginForm("The password that you entered is incorrect."));
        } else if (session != null) {
            StandInServer.send(exchange, 200, "text/html", "<html><head><title>Facebook</title></head><body><form action=\"/composer/\">"
                    + "<input type=\"hidden\" name=\"fb_dtsg\" value=\"" + session[1] + "\" /></form>Welcome, "
                    + accounts.get(session[0]).name + "</body></html>");
        } else {
            StandInServer.send(exchange, 200, "text/html", loginForm(""));
        }
    }

    static String loginForm(String error) {
        return "<html><head><title>Log in to Facebook</title></head><body><div>" + error + "</div>"
                + "<form method=\"post\" action=\"/login/\"><input name=\"email\" /><input type=\"password\" name=\"pass\" />"
                + "<button type=\"submit\">Log in</button></form></body></html>";
    }

    /**
     * POST /api/graphql/: the story tray (TRAY_DOC) and one bucket (BUCKET_DOC), for a session whose
     * fb_dtsg and av match. Like Facebook's, its JSON answers are labelled text/html.
     */
    private static void graphql(HttpExchange exchange) throws IOException {
        Map<String, String> form = StandInServer.form(new String(StandInServer.body(exchange), StandardCharsets.UTF_8));
        String[] session = session(exchange);
        if (session == null) {
            StandInServer.send(exchange, 200, "text/html", "<head><meta charset=\"utf-8\" /><meta name=\"referrer\" "
                    + "content=\"origin-when-crossorigin\" id=\"meta_referrer\" /><title>Log in to Facebook</title></head><body></body>");
            return;
        }
        if (!session[1].equals(form.get("fb_dtsg")) || !session[0].equals(form.get("av"))) {
            StandInServer.send(exchange, 200, JSON_AS_HTML,
                    "{\"error\":1357004,\"errorSummary\":\"Sorry, something went wrong\",\"errorDescription\":\"Please try closing and re-opening your browser window.\"}");
            return;
        }
        JsonObject variables;
        try {
            variables = JsonParser.parseString(form.getOrDefault("variables", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            StandInServer.send(exchange, 400, JSON_AS_HTML, "{\"errors\":[{\"message\":\"bad variables\"}]}");
            return;
        }
        JsonObject data = new JsonObject();
        // Only these two doc_id values are answered and any other gets the unknown doc_id error,
        // whereas Facebook's graphql endpoint serves many documents.
        if (TRAY_DOC.equals(form.get("doc_id"))) {
            data.add("node", tray(accounts.get(session[0]), variables));
        } else if (BUCKET_DOC.equals(form.get("doc_id"))) {
            String owner = variables.has("bucketID") ? variables.get("bucketID").getAsString() : "";
            data.add("bucket", accounts.containsKey(owner) && canSee(session, owner) ? bucket(accounts.get(owner)) : JsonNull.INSTANCE);
        } else {
            StandInServer.send(exchange, 200, JSON_AS_HTML, "{\"errors\":[{\"message\":\"unknown doc_id\"}]}");
            return;
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        StandInServer.send(exchange, 200, JSON_AS_HTML, answer.toString());
    }

    /** The viewer's own bucket first, then each friend with stories; bucketsCount per page from cursor. */
    static JsonObject tray(Account viewer, JsonObject variables) {
        List<Account> owners = new ArrayList<>();
        owners.add(viewer);
        for (String friend : viewer.friends) {
            if (!accounts.get(friend).stories.isEmpty()) {
                owners.add(accounts.get(friend));
            }
        }
        String cursor = variables.has("cursor") ? variables.get("cursor").getAsString() : "";
        int from = cursor.matches("\\d+") ? Integer.parseInt(cursor) : 0;
        int count = variables.has("bucketsCount") ? variables.get("bucketsCount").getAsInt() : 10;
        int to = Math.min(owners.size(), from + count);
        JsonArray edges = new JsonArray();
        for (Account owner : owners.subList(Math.min(from, to), to)) {
            JsonObject node = new JsonObject();
            node.addProperty("id", owner.id);
            JsonObject bucketOwner = new JsonObject();
            bucketOwner.addProperty("name", owner.name);
            node.add("story_bucket_owner", bucketOwner);
            JsonObject picture = new JsonObject();
            picture.addProperty("uri", IMAGE_CDN + profilePicture(owner.id));
            JsonObject ownerNode = new JsonObject();
            ownerNode.add("profile_picture", picture);
            node.add("owner", ownerNode);
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("has_next_page", to < owners.size());
        pageInfo.addProperty("end_cursor", String.valueOf(to));
        JsonObject buckets = new JsonObject();
        buckets.add("edges", edges);
        buckets.add("page_info", pageInfo);
        JsonObject node = new JsonObject();
        node.addProperty("id", viewer.id);
        node.add("unified_stories_buckets", buckets);
        return node;
    }

    static JsonObject bucket(Account owner) {
        JsonArray edges = new JsonArray();
        for (String story : owner.stories) {
            JsonObject mediaNode = new JsonObject();
            if (story.endsWith(".mp4")) {
                mediaNode.addProperty("__typename", "Video");
                mediaNode.addProperty("playable_url_quality_hd", VIDEO_CDN + story + "?efg=story");
            } else {
                mediaNode.addProperty("__typename", "Photo");
                JsonObject image = new JsonObject();
                image.addProperty("uri", IMAGE_CDN + story + "?stp=dst-jpg");
                mediaNode.add("image", image);
            }
            JsonObject attachment = new JsonObject();
            attachment.add("media", mediaNode);
            JsonArray attachments = new JsonArray();
            attachments.add(attachment);
            JsonObject node = new JsonObject();
            node.addProperty("id", "story:" + story.hashCode());
            node.add("attachments", attachments);
            JsonObject edge = new JsonObject();
            edge.add("node", node);
            edges.add(edge);
        }
        JsonObject stories = new JsonObject();
        stories.add("edges", edges);
        JsonObject bucket = new JsonObject();
        bucket.addProperty("id", owner.id);
        bucket.add("unified_stories", stories);
        return bucket;
    }

    /** The CDN hosts: each known path, as an MP4 of its size or a JPEG picture. */
    private static void cdn(HttpExchange exchange) throws IOException {
        // Media is found by path alone and the query string is ignored, so any parameters are
        // accepted; Facebook's CDN checks a signature carried in the query and refuses a changed
        // or expired one.
        Integer size = media.get(exchange.getRequestURI().getPath());
        if (size == null) {
            StandInServer.send(exchange, 404, "text/plain", "not found");
        } else if (size > 0) {
            StandInServer.send(exchange, 200, "video/mp4", Media.mp4(size));
        } else {
            StandInServer.send(exchange, 200, "image/jpeg", Media.jpeg(exchange.getRequestURI().getPath().hashCode()));
        }
    }
}
