package ixsano.photoeditor.photomontage.hashtag_copy;

import android.widget.Toast;

import java.util.ArrayList;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ixsano.photoeditor.photomontage.R;
import ixsano.photoeditor.photomontage.model.Hashtag_Model;

/**
 * Handles the category response for Activity_Home_Tag and fills the shared static list.
 */
public final class TagListCallback implements Callback<Hashtag_Model> {
    public final Activity_Home_Tag activity;

    /**
     * A failed call leaves the list as it was, stops the refreshing indicator and asks for a
     * connection.
     */
    @Override
    public final void onFailure(Call<Hashtag_Model> apiCall, Throwable th) {
        this.activity.swipeRefreshLayout.setRefreshing(false);
        Toast.makeText(this.activity, R.string.check_internet_connection, Toast.LENGTH_SHORT).show();
    }

    public TagListCallback(Activity_Home_Tag activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<Hashtag_Model> apiCall, Response<Hashtag_Model> apiResponse) {
        try {
            // Only an HTTP 200 response with a body whose status is true replaces the list.
            // Anything else leaves the previous categories, stops the indicator and says so.
            if (apiResponse.code() == 200 && apiResponse.body() != null && apiResponse.body().isStatus()) {
                int i = 0;
                ArrayList<Hashtag_Model.Data> categories = new ArrayList<>();
                while (i < apiResponse.body().getData().size()) {
                    // Categories with no hashtags are dropped, so they never appear as tiles.
                    if (apiResponse.body().getData().get(i).getHashtag().size() > 0) {
                        categories.add(apiResponse.body().getData().get(i));
                    }
                    i++;
                }
                // The shared list is replaced only once the whole body has been read.
                if (Activity_Home_Tag.tagCategories.size() > 0) {
                    Activity_Home_Tag.tagCategories.clear();
                }
                Activity_Home_Tag.tagCategories.addAll(categories);
                Activity_Home_Tag activity_Home_Tag = this.activity;
                activity_Home_Tag.adapter = new HashtagAdapter(activity_Home_Tag, Activity_Home_Tag.tagCategories, activity_Home_Tag);
                ((RecyclerView) this.activity.findViewById(R.id.grid)).setAdapter(this.activity.adapter);
                ((RecyclerView) this.activity.findViewById(R.id.grid)).setLayoutManager(new GridLayoutManager(this.activity, 4));
                this.activity.swipeRefreshLayout.setRefreshing(false);
            } else {
                this.activity.swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(this.activity, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // An exception while reading the body (which leaves the previous categories) or
            // binding the grid stops the indicator and says so.
            this.activity.swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(this.activity, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
