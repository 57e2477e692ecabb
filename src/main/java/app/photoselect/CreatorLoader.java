/*
 * Builds a Retrofit client with Gson conversion and starts the asynchronous GetCreater request,
 * passing the result to a CreatorCallback bound to the same activity. Each run builds a new client
 * and sends a new call.
 */
package app.photoselect;

import ixsano.photoeditor.photomontage.apimodel.AdsAPIInterface;
import ixsano.photoeditor.photomontage.dpcreater.ProfileScrollableTabsActivity;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CreatorLoader implements Runnable {

    public final ProfileScrollableTabsActivity activity;

    public CreatorLoader(ProfileScrollableTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://backend.example/api/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        // Callbacks are posted to the main looper, so CreatorCallback can change views.
        retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        retrofitBuilder.build().create(AdsAPIInterface.class).GetCreater("abcdefgh").enqueue(new CreatorCallback(activity));
    }
}
