package callbacks;

/**
 * Holds the screen that a user-search row opens the profile from (ProfileLoadingActivity).
 */
public final class MoreToolPermissionErrorListener {
    public final Object target;

    public MoreToolPermissionErrorListener(Object target) {
        this.target = target;
    }
}
