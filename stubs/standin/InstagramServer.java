// Local stand-in for Instagram as the app calls it: the web site (www.instagram.com and
// instagram.com) with its login (POST /accounts/login/ajax/ sets the sessionid, csrftoken and
// ds_user_id cookies) and the JSON of a post or profile (GET /p/<code>/?__a=1, /reel/<code>/?__a=1,
// /<username>/?__a=1), the app API (i.instagram.com/api/v1/feed/reels_tray/ and
// feed/reels_media/?reel_ids=<pk>), and the media files on scontent.cdninstagram.com. Post JSON and
// the API need a session cookie; posts made before the API change are served in the "graphql"
// shape, newer ones in the "items" shape.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class InstagramServer {
    static final String MEDIA = "https://scontent.cdninstagram.com";

    /** An account: id, password, name, the accounts it follows and its current stories (media paths). */
    static final class User {
        final long pk;
        final String username, password, fullName;
        final List<String> follows, stories;

        User(long pk, String username, String password, String fullName, List<String> follows, String... stories) {
            this.pk = pk;
            this.username = username;
            this.password = password;
            this.fullName = fullName;
            this.follows = follows;
            this.stories = Arrays.asList(stories);
        }

        String picture() {
            return MEDIA + "/v/t51.2885-19/" + pk + "_profile.jpg";
        }
    }

    /** A post: its owner, whether it predates the API change ("graphql" shape) and its media paths. */
    static final class Post {
        final String code, owner;
        final boolean legacy;
        final List<String> media;

        Post(String code, String owner, boolean legacy, String... media) {
            this.code = code;
            this.owner = owner;
            this.legacy = legacy;
            this.media = Arrays.asList(media);
        }
    }

    static final Map<String, User> users = new LinkedHashMap<>();
    static final Map<String, Post> posts = new LinkedHashMap<>();
    /** Open sessions: sessionid -> username. */
    static final Map<String, String> sessions = new ConcurrentHashMap<>();

    static {
        user(new User(1001, "stub_viewer", "viewer-pass", "Stub Viewer", Arrays.asList("alpine_stub", "harbour_stub", "quiet_stub")));
        user(new User(1002, "alpine_stub", "alpine-pass", "Alpine Trails", Arrays.asList(),
                "/v/t50.2886-16/alpine_story_1.mp4", "/v/t51.2885-15/alpine_story_2.jpg"));
        user(new User(1003, "harbour_stub", "harbour-pass", "Harbour Lights", Arrays.asList(),
                "/v/t51.2885-15/harbour_story_1.jpg"));
        user(new User(1004, "quiet_stub", "quiet-pass", "Quiet Account", Arrays.asList()));
        post(new Post("CStubPhoto1", "alpine_stub", true, "/v/t51.2885-15/alpine_lake.jpg"));
        post(new Post("CStubVideo1", "harbour_stub", true, "/v/t50.2886-16/harbour_night.mp4"));
        post(new Post("CStubAlbum1", "alpine_stub", true,
                "/v/t51.2885-15/album_ridge.jpg", "/v/t50.2886-16/album_descent.mp4", "/v/t51.2885-15/album_summit.jpg"));
        post(new Post("CStubReel01", "harbour_stub", false, "/v/t50.2886-16/harbour_reel.mp4"));
        post(new Post("CStubAlbum2", "harbour_stub", false,
                "/v/t51.2885-15/pier_morning.jpg", "/v/t50.2886-16/pier_waves.mp4"));
    }

    private InstagramServer() {
    }

    static void user(User user) {
        users.put(user.username, user);
    }

    static void post(Post post) {
        posts.put(post.code, post);
    }

    public static void start() throws IOException {
        StandInServer.register("www.instagram.com", InstagramServer::site);
        StandInServer.register("instagram.com", InstagramServer::site);
        StandInServer.register("i.instagram.com", InstagramServer::api);
        StandInServer.register("scontent.cdninstagram.com", InstagramServer::media);
    }

    private static void site(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // The login reads only the form's username and password and checks no CSRF header or
        // cookie, while the real Instagram site rejects a login POST that lacks a matching CSRF
        // token.
        if (path.equals("/accounts/login/ajax/") && "POST".equals(exchange.getRequestMethod())) {
            login(exchange);
            return;
        }
        if (path.equals("/accounts/login/")) {
            StandInServer.send(exchange, 200, "text/html",
                    "<html><body><form method=\"post\" action=\"/accounts/login/ajax/\"><input name=\"username\">"
                            + "<input name=\"password\" type=\"password\"><button>Log in</button></form></body></html>");
            return;
        }
        String[] parts = path.replaceAll("^/|/$", "").split("/");
        if (!StandInServer.form(exchange.getRequestURI().getRawQuery()).containsKey("__a")) {
            StandInServer.send(exchange, 200, "text/html", "<html><body>Instagram</body></html>");
            return;
        }
        if (session(exchange) == null) {
            fail(exchange, 401, "login_required");
            return;
        }
        if (parts.length == 2 && Arrays.asList("p", "reel", "tv").contains(parts[0]) && posts.containsKey(parts[1])) {
            Post post = posts.get(parts[1]);
            json(exchange, post.legacy ? graphql(post) : items(post));
        } else if (parts.length == 1 && users.containsKey(parts[0])) {
            JsonObject user = new JsonObject();
            user.addProperty("id", String.valueOf(users.get(parts[0]).pk));
            user.addProperty("username", parts[0]);
            // The profile reply holds only id, username and profile_pic_url_hd under graphql.user.
            // Real Instagram's profile JSON also carries counts, biography and recent posts, so
            // code that reads those fields finds nothing here.
            user.addProperty("profile_pic_url_hd", users.get(parts[0]).picture());
            JsonObject graphql = new JsonObject();
            graphql.add("user", user);
            JsonObject reply = new JsonObject();
            reply.add("graphql", graphql);
            json(exchange, reply);
        } else {
            fail(exchange, 404, "Page not found");
        }
    }

    private static void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = StandInServer.form(new String(StandInServer.body(exchange), StandardCharsets.UTF_8));
        User user = users.get(form.getOrDefault("username", ""));
        if (user == null || !user.password.equals(form.get("password"))) {
            json(exchange, 400, "{\"authenticated\":false,\"status\":\"fail\"}");
            return;
        }
        String session = user.pk + "%3A" + UUID.randomUUID().toString().replace("-", "");
        // Entries are only ever added to sessions, never removed, and no logout route exists. A
        // session therefore lasts as long as the process, unlike real Instagram sessions, which a
        // logout ends.
        sessions.put(session, user.username);
        exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + session + "; Path=/; Secure; HttpOnly");
        exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=" + UUID.randomUUID().toString().replace("-", "") + "; Path=/; Secure");
        exchange.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + user.pk + "; Path=/; Secure");
        json(exchange, 200, "{\"authenticated\":true,\"userId\":\"" + user.pk + "\",\"status\":\"ok\"}");
    }

    /** The logged-in user of the request's session cookie, or null. */
    private static User session(HttpExchange exchange) {
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String[] pair = part.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("sessionid") && sessions.containsKey(pair[1])) {
                return users.get(sessions.get(pair[1]));
            }
        }
        return null;
    }

    private static boolean video(String path) {
        return path.endsWith(".mp4");
    }

    /** One media node of the graphql shape. */
    private static JsonObject node(String path) {
        JsonObject node = new JsonObject();
        node.addProperty("is_video", video(path));
        JsonArray resources = new JsonArray();
        for (int width : new int[]{640, 750, 1080}) {
            JsonObject resource = new JsonObject();
            String picture = video(path) ? path.replace(".mp4", "_cover.jpg") : path;
            resource.addProperty("src", MEDIA + picture + (width == 1080 ? "" : "?stp=dst-jpg_e35_p" + width + "x" + width));
            resource.addProperty("config_width", width);
            resources.add(resource);
        }
        node.add("display_resources", resources);
        if (video(path)) {
            node.addProperty("video_url", MEDIA + path + "?efg=stub");
        }
        return node;
    }

    private static JsonObject graphql(Post post) {
        JsonObject media = post.media.size() == 1 ? node(post.media.get(0)) : new JsonObject();
        media.addProperty("shortcode", post.code);
        if (post.media.size() > 1) {
            media.addProperty("is_video", false);
            media.add("display_resources", node(post.media.get(0)).get("display_resources"));
            JsonArray edges = new JsonArray();
            for (String path : post.media) {
                JsonObject edge = new JsonObject();
                edge.add("node", node(path));
                edges.add(edge);
            }
            JsonObject children = new JsonObject();
            children.add("edges", edges);
            media.add("edge_sidecar_to_children", children);
        }
        JsonObject graphql = new JsonObject();
        graphql.add("shortcode_media", media);
        JsonObject reply = new JsonObject();
        reply.add("graphql", graphql);
        return reply;
    }

    /** One media item of the app API's shape (also used for stories). */
    private static JsonObject item(String id, String path) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("media_type", video(path) ? 2 : 1);
        JsonArray candidates = new JsonArray();
        JsonObject candidate = new JsonObject();
        candidate.addProperty("url", MEDIA + (video(path) ? path.replace(".mp4", "_cover.jpg") : path) + "?_nc_ht=stub");
        candidates.add(candidate);
        JsonObject images = new JsonObject();
        images.add("candidates", candidates);
        item.add("image_versions2", images);
        if (video(path)) {
            JsonArray versions = new JsonArray();
            JsonObject version = new JsonObject();
            version.addProperty("url", MEDIA + path + "?_nc_ht=stub");
            versions.add(version);
            item.add("video_versions", versions);
        }
        return item;
    }

    private static JsonObject items(Post post) {
        JsonObject item;
        if (post.media.size() == 1) {
            item = item(post.code, post.media.get(0));
        } else {
            item = new JsonObject();
            item.addProperty("id", post.code);
            item.addProperty("media_type", 8);
            JsonArray carousel = new JsonArray();
            for (int i = 0; i < post.media.size(); i++) {
                carousel.add(item(post.code + "_" + i, post.media.get(i)));
            }
            item.add("carousel_media", carousel);
        }
        item.addProperty("code", post.code);
        JsonArray list = new JsonArray();
        list.add(item);
        JsonObject reply = new JsonObject();
        reply.add("items", list);
        reply.addProperty("num_results", 1);
        return reply;
    }

    private static JsonObject reelUser(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("pk", user.pk);
        json.addProperty("username", user.username);
        json.addProperty("full_name", user.fullName);
        json.addProperty("profile_pic_url", user.picture());
        return json;
    }

    private static void api(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        User viewer = session(exchange);
        if (viewer == null) {
            fail(exchange, 403, "login_required");
            return;
        }
        JsonObject reply = new JsonObject();
        if (path.equals("/api/v1/feed/reels_tray/")) {
            JsonArray tray = new JsonArray();
            for (String name : viewer.follows) {
                User user = users.get(name);
                if (user != null && !user.stories.isEmpty()) {
                    JsonObject reel = new JsonObject();
                    reel.addProperty("id", String.valueOf(user.pk));
                    reel.add("user", reelUser(user));
                    tray.add(reel);
                }
            }
            reply.add("tray", tray);
        } else if (path.equals("/api/v1/feed/reels_media/")) {
            JsonArray reels = new JsonArray();
            for (String id : StandInServer.form(exchange.getRequestURI().getRawQuery()).getOrDefault("reel_ids", "").split(",")) {
                for (User user : users.values()) {
                    if (String.valueOf(user.pk).equals(id) && viewer.follows.contains(user.username)) {
                        JsonObject reel = new JsonObject();
                        reel.addProperty("id", user.pk);
                        reel.add("user", reelUser(user));
                        JsonArray items = new JsonArray();
                        for (int i = 0; i < user.stories.size(); i++) {
                            items.add(item(user.pk + "00" + i, user.stories.get(i)));
                        }
                        reel.add("items", items);
                        reels.add(reel);
                    }
                }
            }
            reply.add("reels_media", reels);
        } else {
            fail(exchange, 404, "not found");
            return;
        }
        reply.addProperty("status", "ok");
        json(exchange, reply);
    }

    /** Every media path named by a user or post, with its bytes made from the path. */
    private static void media(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean known = false;
        for (User user : users.values()) {
            known |= user.stories.contains(path) || (MEDIA + path).equals(user.picture())
                    || user.stories.contains(path.replace("_cover.jpg", ".mp4"));
        }
        for (Post post : posts.values()) {
            known |= post.media.contains(path) || post.media.contains(path.replace("_cover.jpg", ".mp4"));
        }
        if (!known) {
            StandInServer.send(exchange, 404, "text/plain", "not found");
        } else if (video(path)) {
            // The bytes are made up from the path, unlike the real CDN, which serves the uploaded
            // file. A video gets an MP4 of 2048 + 16 × path length bytes; for example,
            // "/v/t50.2886-16/harbour_night.mp4" has 32 characters and gives 2560 bytes. A picture
            // gets a 16x16 JPEG coloured from the path's hash, so the same path always yields the
            // same picture.
            StandInServer.send(exchange, 200, "video/mp4", Media.mp4(2048 + path.length() * 16));
        } else {
            StandInServer.send(exchange, 200, "image/jpeg", Media.jpeg(path.hashCode()));
        }
    }

    private static void fail(HttpExchange exchange, int code, String message) throws IOException {
        json(exchange, code, "{\"message\":\"" + message + "\",\"status\":\"fail\"}");
    }

    private static void json(HttpExchange exchange, JsonObject body) throws IOException {
        json(exchange, 200, body.toString());
    }

    private static void json(HttpExchange exchange, int code, String body) throws IOException {
        StandInServer.send(exchange, code, "application/json; charset=utf-8", body);
    }
}
