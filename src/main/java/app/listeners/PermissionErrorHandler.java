/*
 * Serves as the error callback for both a Volley request and a Dexter permission request. A
 * network error makes the profile loader call retryLoading. A permission-request error shows a
 * short toast on the video downloader.
 */
package app.listeners;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import androidx.appcompat.app.AppCompatActivity;
import ixsano.photoeditor.photomontage.activity.ActivityVideoDownloader;
import ixsano.photoeditor.photomontage.dp_download.activities.ProfileLoadingActivity;

/**
 * The owner type depends on the callback: onErrorResponse needs ProfileLoadingActivity to retry and
 * onError needs an ActivityVideoDownloader; the wrong owner throws ClassCastException.
 */
public final class PermissionErrorHandler implements PermissionRequestErrorListener, Response.ErrorListener {
    public final AppCompatActivity owner;

    public PermissionErrorHandler(AppCompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ProfileLoadingActivity activity = (ProfileLoadingActivity) owner;
        // Every Volley error leads straight to retryLoading; this class keeps no count of
        // attempts.
        activity.retryLoading();
    }

    @Override
    public final void onError(DexterError error) {
        ActivityVideoDownloader activity = (ActivityVideoDownloader) owner;
        // Duration 0 is Toast.LENGTH_SHORT. The DexterError itself is not shown to the user.
        Toast.makeText(activity, "Error occurred! ", 0).show();
    }
}
