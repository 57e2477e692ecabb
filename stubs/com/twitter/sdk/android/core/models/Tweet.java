// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): the parts of a
// tweet the app reads.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class Tweet {
    @SerializedName("entities")
    public TweetEntities entities;

    @SerializedName("extended_entities")
    public TweetEntities extendedEntities;
}
