package api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ixsano.photoeditor.photomontage.model.ModelFullDetail;
import ixsano.photoeditor.photomontage.model.ModelInsta_Story;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Instagram requests of the downloader: a post's JSON, the story tray of the logged-in user and
 * one user's stories. Each request runs on the io scheduler and reports to the given observer
 * on the main thread; the cookie is the "ds_user_id=..; sessionid=.." string of the session.
 */
public final class ApiClient {
    public static ApiClient instance;
    /** Instagram's app API, where the story tray and a user's reels are read. */
    public static String BASE_URL = "https://i.instagram.com/api/v1/";
    public static final String USER_AGENT = "Instagram 155.0.0.37.107 Android (1/1.0; 640dpi; 1440x2560; samsung; SM-G935F; hero2lte; samsungexynos8890; en_US)";

    interface InstagramService {
        @GET
        Call<JsonObject> getPost(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

        @GET("feed/reels_tray/")
        Call<ModelInsta_Story> getStories(@Header("Cookie") String cookie, @Header("User-Agent") String userAgent);

        @GET("feed/reels_media/")
        Call<ModelFullDetail> getUserStories(@Query("reel_ids") String userId, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
    }

    private final InstagramService service;

    public ApiClient() {
        service = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(InstagramService.class);
    }

    public void fetchPost(Observer<? super JsonObject> observer, String url, String cookie) {
        run(() -> service.getPost(url, cookie, USER_AGENT), observer);
    }

    public void fetchStories(Observer<? super ModelInsta_Story> observer, String cookie) {
        run(() -> service.getStories(cookie, USER_AGENT), observer);
    }

    public void fetchUserStories(Observer<? super ModelFullDetail> observer, String userId, String cookie) {
        run(() -> service.getUserStories(userId, cookie, USER_AGENT), observer);
    }

    interface CallFactory<T> {
        Call<T> make();
    }

    private static <T> void run(CallFactory<T> factory, Observer<? super T> observer) {
        Observable.fromCallable(() -> {
                    Response<T> response = factory.make().execute();
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new HttpException(response);
                    }
                    return response.body();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
