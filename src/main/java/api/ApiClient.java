package api;

import com.google.gson.JsonObject;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ixsano.photoeditor.photomontage.interfaces.RetrofitServicesAPI;
import ixsano.photoeditor.photomontage.model.ModelFullDetail;
import ixsano.photoeditor.photomontage.model.ModelInsta_Story;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Instagram requests of the downloader through RetrofitServicesAPI, with full addresses: a post's
 * JSON, the story tray of the logged-in user and one user's stories. Each request runs on the io
 * scheduler and reports to the given observer on the main thread; the cookie is the
 * "ds_user_id=..; sessionid=.." string of the session.
 */
public final class ApiClient {
    public static ApiClient instance;
    /** Instagram's app API, where the story tray and a user's reels are read. */
    public static String BASE_URL = "https://i.instagram.com/api/v1/";
    public static final String USER_AGENT = "Instagram 155.0.0.37.107 Android (1/1.0; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US)";

    private final RetrofitServicesAPI service;

    public ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(RetrofitServicesAPI.class);
    }

    public void fetchPost(Observer<? super JsonObject> observer, String url, String cookie) {
        service.callResult(url, cookie, USER_AGENT).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void fetchStories(Observer<? super ModelInsta_Story> observer, String cookie) {
        service.getStoriesApi(BASE_URL + "feed/reels_tray/", cookie, USER_AGENT).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void fetchUserStories(Observer<? super ModelFullDetail> observer, String userId, String cookie) {
        service.getFullDetailInfoApi(BASE_URL + "feed/reels_media/?reel_ids=" + userId, cookie, USER_AGENT)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
