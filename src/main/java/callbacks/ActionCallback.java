package callbacks;

/**
 * Runs once the permissions of a PermissionRequestBuilder are granted.
 */
public interface ActionCallback {
    void run();
}
