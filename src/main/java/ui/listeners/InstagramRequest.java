/*
 * Volley string request that attaches fixed headers each time Volley asks for them: a
 * mobile-client User-Agent, a UTF-8 charset and a JSON Accept header.
 */
package ui.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class InstagramRequest extends StringRequest {
    public InstagramRequest(
            String url,
            Response.Listener listener,
            Response.ErrorListener errorListener) {
        super(url, listener, errorListener);

    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built on every call, so changes to it never carry over between requests.
        HashMap<String, String> headers = new HashMap<String, String>();

        // String.format fills the four %s placeholders in order with the four constants, giving
        // "(1/1.0; 640dpi; 1440x2560; samsung; SM-G935F; ...)".
        headers.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)",
                "1", "1.0", "samsung","SM-G935F"));
        headers.put("Charset", "UTF-8");
        headers.put("Accept", "application/json");

        return headers;
    }


}
