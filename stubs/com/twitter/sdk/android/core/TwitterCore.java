// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): there is no user
// login here, so the API client is always the guest (app-only) client.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;
    private TwitterApiClient guestClient;

    public static synchronized TwitterCore getInstance() {
        if (instance == null) {
            instance = new TwitterCore();
        }
        return instance;
    }

    public synchronized TwitterApiClient getApiClient() {
        if (guestClient == null) {
            TwitterConfig config = Twitter.config;
            guestClient = new TwitterApiClient(config == null ? null : config.twitterAuthConfig);
        }
        return guestClient;
    }
}
