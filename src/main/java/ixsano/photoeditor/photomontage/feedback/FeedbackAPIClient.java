package ixsano.photoeditor.photomontage.feedback;

import ad.l_2;

import if_.a_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import retrofit2.Retrofit;

import s6.b3_2;

public class FeedbackAPIClient {
    private static Retrofit retroFit = null;
    public static final String API = "https://feedback-api.example/api/";


    /**
     * Builds one shared Retrofit instance on the first call, and later calls return that same
     * instance.
     */
    public static Retrofit getClientfeedback() {
        if (retroFit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(API);
            OkHttpClient.Builder client = new OkHttpClient.Builder();

            // Rebuilds every request with the authorization and JSON content-type headers
            Interceptor interceptor = chain -> {

                Request request = chain.request();
                b3_2.g(request, "request");
                Map immutableTags;
                Headers headers;
                HttpUrl url = request.b;
                String method = request.c;
                RequestBody body = request.e;
                // Tags are copied into a new map, so the rebuilt request does not share the
                // original's map.
                Map<Class<?>, Object> tags = request.f.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.f);
                // The new headers start from a copy of the request's own headers, so existing ones
                // are kept.
                Headers.Builder newBuilder = request.d.h();

                newBuilder.a("Authorization", "YOUR_AUTHORIZATION_TOKEN");
                newBuilder.a("content-type", "application/json");
                if (url == null) {
                    throw new IllegalStateException("url == null".toString());
                } else {
                    headers = newBuilder.d();
                    byte[] emptyByteArray = Util.a;
                    // Empty tags reuse l_2.t. Otherwise an unmodifiable copy goes to the new
                    // request.
                    if (tags.isEmpty()) {
                        immutableTags = l_2.t;
                    } else {
                        immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                        b3_2.f(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                    }
                    return chain.proceed(new Request(url, method, headers, body, immutableTags));
                }
            };

            client.c.add(interceptor);

            TimeUnit timeUnit = TimeUnit.SECONDS;

            b3_2.g(timeUnit, "unit");
            // Both client timeouts, s and t, are set to 100 seconds.
            client.s = Util.b(100L, timeUnit);
            client.t = Util.b(100L, timeUnit);

            builder.b = new OkHttpClient(client);

            a_2 gsonConverterFactory = a_2.c();
            // Response bodies are parsed with Gson into models such as ModelFeedback.
            builder.d.add(gsonConverterFactory);

            retroFit = builder.c();
        }
        return retroFit;
    }

}
