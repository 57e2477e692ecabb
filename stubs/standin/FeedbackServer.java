// Local stand-in for the feedback API (feedback-api.example): POST /api/feedback takes the app's
// form, keeps it, and answers status and message from what it received.
package standin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FeedbackServer {

    /** Every form received, in order. */
    public static final List<Map<String, String>> received = new CopyOnWriteArrayList<>();

    private FeedbackServer() {
    }

    public static void start() throws IOException {
        StandInServer.register("feedback-api.example", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().equals("/api/feedback")) {
                StandInServer.send(exchange, 404, "application/json", "{\"status\":false,\"message\":\"not found\"}");
                return;
            }
            Map<String, String> fields = StandInServer.form(new String(StandInServer.body(exchange), StandardCharsets.UTF_8));
            String title = fields.getOrDefault("title", "");
            boolean complete = !title.isEmpty() && !fields.getOrDefault("description", "").isEmpty();
            if (complete) {
                received.add(fields);
            }
            String message = complete ? "Thanks! Your feedback \"" + title + "\" was received."
                    : "Title and description are required.";
            StandInServer.send(exchange, 200, "application/json",
                    "{\"status\":" + complete + ",\"message\":\"" + message.replace("\"", "\\\"") + "\"}");
        });
    }
}
