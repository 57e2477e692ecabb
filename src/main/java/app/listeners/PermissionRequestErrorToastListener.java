/*
 * Dexter error listener that tells the user a permission request failed, using a generic short
 * toast on the stored activity.
 */
package app.listeners;

import android.widget.Toast;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import android.app.Activity;

public final class PermissionRequestErrorToastListener implements PermissionRequestErrorListener {
    public final Activity activity;

    public PermissionRequestErrorToastListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(DexterError error) {
        Activity activity = this.activity;
        // Duration 0 is Toast.LENGTH_SHORT. The DexterError itself is neither shown nor logged.
        Toast.makeText(activity, "Error occurred! ", 0).show();
    }
}
