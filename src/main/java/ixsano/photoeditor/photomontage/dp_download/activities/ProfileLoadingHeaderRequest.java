package ixsano.photoeditor.photomontage.dp_download.activities;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;

import com.android.volley.toolbox.StringRequest;

public final class ProfileLoadingHeaderRequest
        extends StringRequest
{
    public ProfileLoadingHeaderRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener)
    {
        super(url, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("User-Agent", String.format(("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)"), "1", "1.0", "samsung", "SM-G935F"));
        hashMap.put("Charset", "UTF-8");
        hashMap.put("Accept", "application/json");
        return hashMap;
    }
}
