package callbacks;

/**
 * Carries the story-tray callback of InstagramFragment to the user list, whose row taps read the
 * fragment back from it.
 */
public final class TwitterPermissionErrorListener {
    public final Object callback;

    public TwitterPermissionErrorListener(Object callback) {
        this.callback = callback;
    }
}
