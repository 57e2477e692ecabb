package ixsano.photoeditor.photomontage.apimodel;

import retrofit2.Call;

import retrofit2.http.GET;
import retrofit2.http.Header;

import ixsano.photoeditor.photomontage.model.Hashtag_Model;
import ixsano.photoeditor.photomontage.model.ModelCreate;

public interface AdsAPIInterface {


    public static String base_Url="https://studio.example/api/";
    public static String mhashtagAPI="https://studio.example/api/";
    @GET("instore/hashtag")
    Call<Hashtag_Model> GetHashTagCategory(@Header("AuthorizationKey") String AuthorizationKey);
    @GET("instore/ring-category")
    Call<ModelCreate> GetCreater(@Header("AuthorizationKey") String AuthorizationKey);

}
