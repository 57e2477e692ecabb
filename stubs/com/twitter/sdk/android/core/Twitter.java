// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): keeps the first
// configuration; later calls are ignored.
package com.twitter.sdk.android.core;

public class Twitter {
    static volatile TwitterConfig config;

    public static synchronized void initialize(TwitterConfig twitterConfig) {
        if (config == null) {
            config = twitterConfig;
        }
    }
}
