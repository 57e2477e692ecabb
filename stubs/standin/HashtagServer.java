// Local stand-in for the hashtag server (hashtags.example, plain http). GET /api/instore/hashtag
// with the app's AuthorizationKey header lists the hashtag categories, each with its tag sets
// (a title and the tags); a category may have no tag sets yet.
package standin;

import java.io.IOException;

public final class HashtagServer {

    public static final String HOST = "hashtags.example";
    public static final String KEY = "abcdefgh";

    /** Each category: its name, then pairs of tag-set title and tags. */
    public static final String[][] CATEGORIES = {
            {"Popular", "Top 10", "#love #instagood #photooftheday #fashion #beautiful #happy #cute #tbt #like4like #followme",
                    "Likes", "#like #likeforlike #likes"},
            {"Food", "Breakfast", "#breakfast #coffee #morning #brunch",
                    "Dessert", "#dessert #cake #chocolate"},
            {"Nature", "Sunset", "#sunset #sky #clouds #golden"},
            {"Eid"},
    };

    private HashtagServer() {
    }

    public static void start() throws IOException {
        StandInServer.register(HOST, exchange -> {
            if (!"GET".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals("/api/instore/hashtag")) {
                StandInServer.send(exchange, 404, "application/json", "{\"status\":false,\"message\":\"not found\"}");
            } else if (!KEY.equals(exchange.getRequestHeaders().getFirst("AuthorizationKey"))) {
                StandInServer.send(exchange, 401, "application/json", "{\"status\":false,\"message\":\"Invalid AuthorizationKey\"}");
            } else {
                StandInServer.send(exchange, 200, "application/json", categories());
            }
        });
    }

    /** {"status":true,"data":[{"id":..,"name":..,"hashtag":[{"category":..,"tag_name":..,"tag_name_detail":..}]}]} */
    private static String categories() {
        StringBuilder json = new StringBuilder("{\"status\":true,\"data\":[");
        for (int c = 0; c < CATEGORIES.length; c++) {
            String name = CATEGORIES[c][0];
            json.append(c > 0 ? "," : "").append("{\"id\":").append(c + 1).append(",\"name\":\"").append(name).append("\",\"hashtag\":[");
            for (int t = 1; t + 1 < CATEGORIES[c].length; t += 2) {
                json.append(t > 1 ? "," : "").append("{\"category\":\"").append(name).append("\",\"tag_name\":\"")
                        .append(CATEGORIES[c][t]).append("\",\"tag_name_detail\":\"").append(CATEGORIES[c][t + 1]).append("\"}");
            }
            json.append("]}");
        }
        return json.append("]}").toString();
    }
}
