/*
 * Declares three Retrofit GET calls, each emitting its parsed body as an RxJava Observable: two
 * are converted into model classes and the third into a raw Gson JsonObject. None of the @GET
 * annotations carries a path, because each caller passes the full request address through @Url.
 * The Cookie and User-Agent values are sent as request headers on every call.
 */
package ixsano.photoeditor.photomontage.interfaces;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

import ixsano.photoeditor.photomontage.model.ModelFullDetail;
import ixsano.photoeditor.photomontage.model.ModelInsta_Story;

import com.google.gson.JsonObject;

public interface RetrofitServicesAPI {


    /**
     * The body is parsed into ModelInsta_Story, whose tray list holds the entries.
     */
    @GET
    Observable<ModelInsta_Story> getStoriesApi(@Url String url,
                                        @Header("Cookie") String cookie,
                                        @Header("User-Agent") String userAgent);


    @GET
    Observable<ModelFullDetail> getFullDetailInfoApi(@Url String url,
                                              @Header("Cookie") String cookie,
                                              @Header("User-Agent") String userAgent);


    /**
     * Unlike the two calls above, this one returns a JsonObject rather than a model class.
     */
    @GET
    Observable<JsonObject> callResult(@Url String url,
                        @Header("Cookie") String cookie,
                        @Header("User-Agent") String userAgent);


}
