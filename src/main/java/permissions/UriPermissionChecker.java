package permissions;

import android.app.Activity;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Tells whether the app still holds a persisted read grant (from the folder picker) that covers a
 * document URI.
 */
public final class UriPermissionChecker {

    private UriPermissionChecker() {
    }

    public static boolean hasPermission(Activity activity, Uri documentUri) {
        String treeId = DocumentsContract.getTreeDocumentId(documentUri);
        for (UriPermission permission : activity.getContentResolver().getPersistedUriPermissions()) {
            Uri granted = permission.getUri();
            if (permission.isReadPermission()
                    && granted.getAuthority().equals(documentUri.getAuthority())
                    && DocumentsContract.getTreeDocumentId(granted).equals(treeId)) {
                return true;
            }
        }
        return false;
    }
}
