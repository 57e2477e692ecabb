/*
 * Collects permission names and two callback lists, and each request() call hands the names to
 * Dexter and runs one list when Dexter reports back. Callers add callbacks straight to the public
 * lists before requesting; proceed() repeats request() with the same names and callbacks.
 */
package permission;

import android.app.Activity;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import callbacks.ActionCallback;
import callbacks.PermissionCallback;

/**
 * Asks for runtime permissions (through Dexter): when all are granted every granted callback
 * runs, otherwise every denied callback is given a DialogRequest that can ask again.
 */
public final class PermissionRequestBuilder {
    public final Activity activity;
    /**
     * A LinkedHashSet drops repeated names but keeps first-added order, so adding A, B, A leaves A
     * then B.
     */
    public final LinkedHashSet<String> permissions = new LinkedHashSet<>();
    public final List<ActionCallback> grantedCallbacks = new ArrayList<>();
    public final List<PermissionCallback> deniedCallbacks = new ArrayList<>();

    public PermissionRequestBuilder(Activity activity) {
        this.activity = activity;
    }

    public void addPermissions(String... names) {
        permissions.addAll(Arrays.asList(names));
    }

    public void request() {
        Dexter.withContext(activity)
                .withPermissions(new ArrayList<>(permissions))
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // One denied permission sends the whole request down the denied path, and
                        // no granted callback runs.
                        if (report.areAllPermissionsGranted()) {
                            for (ActionCallback callback : grantedCallbacks) {
                                callback.run();
                            }
                        } else {
                            for (PermissionCallback callback : deniedCallbacks) {
                                // Every denied callback gets its own DialogRequest, all pointing
                                // back at this builder.
                                callback.showRationale(new DialogRequest(PermissionRequestBuilder.this));
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                        // Continuing the token right away lets Dexter go on to the system prompt
                        // without stopping for a rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    public void proceed() {
        request();
    }
}
