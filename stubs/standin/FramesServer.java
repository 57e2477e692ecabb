// Local stand-in for the DP creator's frames server (backend.example, https). GET
// /api/instore/ring-category with the app's AuthorizationKey header lists the frame categories with
// their frames; each frame's preview, /frames/<category id>/<frame number>.png, is a ring PNG made
// here in code, in the category's colour.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class FramesServer {

    public static final String HOST = "backend.example";
    public static final String KEY = "abcdefgh";

    /** The categories: id, name, ring colour (RGB) and number of frames. Names need not be unique. */
    public static final Object[][] CATEGORIES = {
            {1, "Love", 0xE91E63, 3},
            {2, "Nature", 0x43A047, 2},
            {3, "Festival", 0xFB8C00, 4},
            {4, "Love", 0x8E24AA, 2},
    };

    private static final Pattern FRAME = Pattern.compile("/frames/(\\d+)/(\\d+)\\.png");

    private FramesServer() {
    }

    public static void start() throws IOException {
        StandInServer.register(HOST, FramesServer::answer);
    }

    /** The address of one frame's PNG. */
    public static String frameUrl(int categoryId, int frame) {
        return "https://" + HOST + "/frames/" + categoryId + "/" + frame + ".png";
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!"GET".equals(exchange.getRequestMethod())) {
            StandInServer.send(exchange, 405, "application/json", "{\"status\":false,\"message\":\"GET only\"}");
        } else if (path.equals("/api/instore/ring-category")) {
            if (!KEY.equals(exchange.getRequestHeaders().getFirst("AuthorizationKey"))) {
                StandInServer.send(exchange, 401, "application/json", "{\"status\":false,\"message\":\"Invalid AuthorizationKey\"}");
            } else {
                StandInServer.send(exchange, 200, "application/json", categories());
            }
        } else {
            Matcher frame = FRAME.matcher(path);
            Object[] category = frame.matches() ? category(Integer.parseInt(frame.group(1))) : null;
            int number = category != null ? Integer.parseInt(frame.group(2)) : 0;
            if (category == null || number < 1 || number > (Integer) category[3]) {
                StandInServer.send(exchange, 404, "text/plain", "no such frame: " + path);
            } else {
                StandInServer.send(exchange, 200, "image/png", ring((Integer) category[2], number));
            }
        }
    }

    private static Object[] category(int id) {
        for (Object[] category : CATEGORIES) {
            if ((Integer) category[0] == id) {
                return category;
            }
        }
        return null;
    }

    /** {"status":true,"data":[{"id":..,"cat_name":..,"image":[{"id":..,"preview":..,"cat_id":..}]}]} */
    private static String categories() {
        StringBuilder json = new StringBuilder("{\"status\":true,\"data\":[");
        int imageId = 0;
        for (int c = 0; c < CATEGORIES.length; c++) {
            int id = (Integer) CATEGORIES[c][0];
            json.append(c > 0 ? "," : "").append("{\"id\":").append(id)
                    .append(",\"cat_name\":\"").append(CATEGORIES[c][1]).append("\",\"image\":[");
            for (int f = 1; f <= (Integer) CATEGORIES[c][3]; f++) {
                json.append(f > 1 ? "," : "").append("{\"id\":").append(++imageId)
                        .append(",\"preview\":\"").append(frameUrl(id, f)).append("\",\"cat_id\":").append(id).append('}');
            }
            json.append("]}");
        }
        return json.append("]}").toString();
    }

    /** A 96x96 RGBA PNG: a ring in the given colour, thicker for higher frame numbers, clear elsewhere. */
    public static byte[] ring(int rgb, int number) throws IOException {
        int size = 96;
        double outer = size / 2.0 - 1;
        double inner = outer - 4 - 3 * number;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                deflate.write(0);
                for (int x = 0; x < size; x++) {
                    double r = Math.hypot(x + 0.5 - size / 2.0, y + 0.5 - size / 2.0);
                    boolean on = r <= outer && r >= inner;
                    deflate.write(rgb >> 16);
                    deflate.write(rgb >> 8);
                    deflate.write(rgb);
                    deflate.write(on ? 255 : 0);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream fields = new DataOutputStream(header);
        fields.writeInt(size);
        fields.writeInt(size);
        fields.write(new byte[]{8, 6, 0, 0, 0});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        out.writeInt(data.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
