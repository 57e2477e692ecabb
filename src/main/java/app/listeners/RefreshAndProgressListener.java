/*
 * Serves two roles through one host: as a swipe-refresh listener it reloads tags on an
 * Activity_SubCategory, and as a download progress listener it writes a percentage into an
 * ActivitySingleImage's progressDialog. The host must be the activity matching whichever role is
 * used, or the cast fails.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.appcompat.app.AppCompatActivity;

import ixsano.photoeditor.photomontage.activity.ActivitySingleImage;
import ixsano.photoeditor.photomontage.hashtag_copy.Activity_SubCategory;

import com.downloader.Progress;
import com.downloader.OnProgressListener;

public class RefreshAndProgressListener implements OnProgressListener, SwipeRefreshLayout.OnRefreshListener {

    public final AppCompatActivity host;

    public RefreshAndProgressListener(AppCompatActivity host) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        Activity_SubCategory subCategory = (Activity_SubCategory) this.host;
        subCategory.loadTags();
    }

    @Override
    public void onProgress(Progress progressInfo) {
        ActivitySingleImage singleImage = (ActivitySingleImage) this.host;
        // Integer percent: 512 of 2048 bytes gives 51200 / 2048 = 25; multiplying first keeps
        // precision, and a totalBytes of 0 makes the long division throw ArithmeticException.
        long percent = progressInfo.currentBytes * 100L / progressInfo.totalBytes;
        singleImage.progressDialog.setMessage("Downloading..." + percent + "%");
    }
}
