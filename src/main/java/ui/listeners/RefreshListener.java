package ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import compat.BaseActivity;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileImageActivity;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_Home_Tag;

import network.ResponseCallbacks;

/**
 * Each callback casts target to a different activity: onRefresh needs Activity_Home_Tag, onError
 * needs ProfileImageActivity. Use an instance only for the callback matching its target, or the
 * cast throws.
 */
public final class RefreshListener implements ResponseCallbacks.ErrorListener, SwipeRefreshLayout.OnRefreshListener
{
    public final BaseActivity target;

    @Override
    public final void onRefresh()
    {
        ((Activity_Home_Tag) target).fetchHashtagCategories();
    }

    @Override
    public final void onError()
    {
        ProfileImageActivity activity = (ProfileImageActivity) this.target;
        int i = ProfileImageActivity.DEFAULT_FLAG;
        activity.fetchProfileByUsername();
    }

    public RefreshListener(BaseActivity target)
    {
        this.target = target;
    }
}
