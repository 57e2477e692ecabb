package ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Home_Tag;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Each callback casts target differently: onRefresh needs Activity_Home_Tag, onErrorResponse
 * needs ProfileImageActivity. Use an instance only for the callback matching its target, or the
 * cast throws.
 */
public final class RefreshListener implements Response.ErrorListener, SwipeRefreshLayout.OnRefreshListener
{
    public final AppCompatActivity target;

    @Override
    public final void onRefresh()
    {
        ((Activity_Home_Tag) target).fetchHashtagCategories();
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        ProfileImageActivity activity = (ProfileImageActivity) this.target;
        activity.fetchProfileByUsername();
    }

    public RefreshListener(AppCompatActivity target)
    {
        this.target = target;
    }
}
