/*
 * Shows hashtag categories fetched from a web API in a grid, with pull-to-refresh.
 * fetchHashtagCategories starts the request. TagListCallback fills the static tagCategories list
 * and binds a HashtagAdapter to the grid when the response arrives.
 */
package ixsano.photoeditor.photomontage.hashtag_copy;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.apimodel.AdsAPIInterface;
import ixsano.photoeditor.photomontage.model.Hashtag_Model;

import listeners.BackClickListener;

import ui.listeners.RefreshListener;

public class Activity_Home_Tag extends AppCompatActivity implements HashtagAdapter.OnItemClickListener {
    /**
     * Static so that Activity_SubCategory can read the categories after this screen has loaded
     * them; each successful fetch clears and refills it, and it lasts only as long as the process.
     */
    public static ArrayList<Hashtag_Model.Data> tagCategories = new ArrayList<>();
    public HashtagAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hashtag_demo_activity);
        this.swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_reload);
        this.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));
        fetchHashtagCategories();
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this, 4));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    public final void fetchHashtagCategories() {
        // The refreshing indicator starts here, and TagListCallback turns it off when the
        // response or the failure arrives.
        this.swipeRefreshLayout.setRefreshing(true);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("http://hashtags.example/api/");
        builder.addConverterFactory(GsonConverterFactory.create());
        // Callbacks are posted to the main looper, so TagListCallback can update views and the
        // refresh indicator directly.
        builder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);
        builder.build().create(AdsAPIInterface.class).GetHashTagCategory("abcdefgh").enqueue(new TagListCallback(this));
    }
}
