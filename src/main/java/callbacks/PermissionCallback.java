package callbacks;

import permission.DialogRequest;

/**
 * Told when a permission of a PermissionRequestBuilder is refused; the request may ask again.
 */
public interface PermissionCallback {
    void showRationale(DialogRequest dialogRequest);
}
