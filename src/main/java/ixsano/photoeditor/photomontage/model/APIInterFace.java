/*
 * Declares two Retrofit calls that return Call objects: getads posts app_id as a form field and
 * parses the reply into AdsModel, while getBtnAd is a plain GET parsed into QurekaModel.
 */
package ixsano.photoeditor.photomontage.model;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIInterFace {
    public static final String ADS_URL = "https://stage-ads.service.example/api/";

    @POST("get-ads-list")
    @FormUrlEncoded
    Call<AdsModel> getads(
            @Field("app_id") int app_id

    );


    @GET("qureka-ad")
    Call<QurekaModel> getBtnAd();


}
