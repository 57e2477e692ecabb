// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served): statuses/show by id.
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.models.Tweet;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Only show exists here; Twitter Kit declares more endpoints.
 */
public interface StatusesService {

    @GET("/1.1/statuses/show.json")
    Call<Tweet> show(@Query("id") Long id, @Query("trim_user") Boolean trimUser,
                     @Query("include_my_retweet") Boolean includeMyRetweet,
                     @Query("include_entities") Boolean includeEntities);
}
