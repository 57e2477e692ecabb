package ui.listeners;

import java.util.HashMap;
import java.util.Map;

import network.ResponseCallbacks;
import requests.TextRequest;

public final class InstagramRequest extends TextRequest {
    public InstagramRequest(
            String url,
            ResponseCallbacks.Listener listener,
            ResponseCallbacks.ErrorListener errorListener) {
        super(url, listener, errorListener);

    }

    @Override
    public final Map<String, String> getHeaders() {
        // A new map is built per call, so changes by a caller never reach later requests. The
        // format arguments are constants, so every request sends the same User-Agent.
        HashMap<String, String> headers = new HashMap<String, String>();

        headers.put("User-Agent", String.format("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)",
                "1", "1.0", "samsung","SM-G935F"));
        headers.put("Charset", "UTF-8");
        headers.put("Accept", "application/json");

        return headers;
    }


}
