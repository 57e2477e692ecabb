/*
 * Lazily builds one Retrofit instance for the feedback service and returns that same instance on
 * later calls. Its OkHttp client adds fixed authorization and JSON content-type headers, waits up
 * to 100 seconds to connect and to read, parses bodies with Gson, and delivers callbacks on the
 * main thread.
 */
package ixsano.photoeditor.photomontage.feedback;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeedbackAPIClient {
    /**
     * Stays null until the first getClientfeedback call, which builds it; every later call returns
     * it.
     */
    private static Retrofit retroFit = null;
    public static final String API = "https://feedback-api.example/api/";


    public static Retrofit getClientfeedback() {
        if (retroFit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(API);
            // Posting to a main-looper Handler makes enqueued call callbacks run on the UI thread.
            builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
            OkHttpClient.Builder client = new OkHttpClient.Builder();

            // Rebuilds every request with the authorization and JSON content-type headers
            Interceptor interceptor = chain -> {

                Request request = chain.request();
                Request.Builder newBuilder = request.newBuilder();

                // addHeader appends rather than replaces, so a header already on the request would
                // be sent twice.
                newBuilder.addHeader("Authorization", "YOUR_AUTHORIZATION_TOKEN");
                newBuilder.addHeader("content-type", "application/json");
                return chain.proceed(newBuilder.build());
            };

            client.addInterceptor(interceptor);

            TimeUnit timeUnit = TimeUnit.SECONDS;
            // The connect and read timeouts are both set to 100 seconds.
            client.connectTimeout(100L, timeUnit);
            client.readTimeout(100L, timeUnit);

            builder.client(client.build());

            GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create();
            // Gson turns JSON response bodies into the declared model types, such as
            // ModelFeedback.
            builder.addConverterFactory(gsonConverterFactory);

            retroFit = builder.build();
        }
        return retroFit;
    }

}
