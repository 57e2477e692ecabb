// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): a Retrofit client
// for the Twitter API host with guest auth as the kit does it: POST /oauth2/token (Basic
// key:secret, client_credentials) gives a bearer token, POST /1.1/guest/activate.json gives a guest
// token, and every API call carries both.
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.twitter.sdk.android.core.services.StatusesService;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Credentials;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TwitterApiClient {
    static final String API_HOST = "https://api.twitter.com";
    private final TwitterAuthConfig authConfig;
    private final OkHttpClient authClient = new OkHttpClient();
    private final Retrofit retrofit;
    private String accessToken;
    private String guestToken;

    TwitterApiClient(TwitterAuthConfig authConfig) {
        this.authConfig = authConfig;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + accessToken())
                        .header("x-guest-token", guestToken())
                        .build()))
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(API_HOST)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build();
    }

    public StatusesService getStatusesService() {
        return retrofit.create(StatusesService.class);
    }

    private synchronized String accessToken() throws IOException {
        if (accessToken == null) {
            if (authConfig == null) {
                // With no config, the IOException is raised inside the interceptor on the first
                // request and reaches the call's failure callback; Twitter Kit instead throws
                // IllegalStateException as soon as it is used before initialisation.
                throw new IOException("Twitter.initialize was not called");
            }
            String credentials = Credentials.basic(URLEncoder.encode(authConfig.getConsumerKey(), "UTF-8"),
                    URLEncoder.encode(authConfig.getConsumerSecret(), "UTF-8"));
            Request request = new Request.Builder().url(API_HOST + "/oauth2/token")
                    .header("Authorization", credentials)
                    .post(new FormBody.Builder().add("grant_type", "client_credentials").build())
                    .build();
            accessToken = postForField(request, "access_token");
        }
        return accessToken;
    }

    private synchronized String guestToken() throws IOException {
        // The guest token is fetched once and kept for the client's lifetime, and a token the API
        // rejects is never renewed here; Twitter Kit's guest authentication requests a fresh one
        // when an expired token is refused.
        if (guestToken == null) {
            Request request = new Request.Builder().url(API_HOST + "/1.1/guest/activate.json")
                    .header("Authorization", "Bearer " + accessToken())
                    .post(new FormBody.Builder().build())
                    .build();
            guestToken = postForField(request, "guest_token");
        }
        return guestToken;
    }

    private String postForField(Request request, String field) throws IOException {
        try (Response response = authClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " from " + request.url());
            }
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!json.has(field)) {
                throw new IOException("no " + field + " from " + request.url());
            }
            return json.get(field).getAsString();
        }
    }
}
