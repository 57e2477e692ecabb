// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): a tweet's media list.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TweetEntities {
    @SerializedName("media")
    public List<MediaEntity> media;
}
