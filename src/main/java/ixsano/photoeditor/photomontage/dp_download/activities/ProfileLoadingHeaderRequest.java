package ixsano.photoeditor.photomontage.dp_download.activities;

import java.util.HashMap;
import java.util.Map;

import v2.p_2;

import w2.k_2;

public final class ProfileLoadingHeaderRequest
        extends k_2
{
    public ProfileLoadingHeaderRequest(String url, p_2.b_2 listener, p_2.a_2 errorListener)
    {
        super(url, listener, errorListener);
    }

    @Override
    public final Map<String, String> m()
    {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("User-Agent", String.format(("Instagram 155.0.0.37.107 Android (%s/%s; 640dpi; 1440x2560; %s; %s; hero2lte; samsungexynos8890; en_US)"), "1", "1.0", "samsung", "SM-G935F"));
        hashMap.put("Charset", "UTF-8");
        hashMap.put("Accept", "application/json");
        return hashMap;
    }
}
