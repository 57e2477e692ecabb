package facebook.story;

/**
 * Posted on the event bus when the tray request gets Facebook's HTML login page instead of JSON,
 * i.e. the saved session no longer works.
 */
public final class LoginRequiredEvent {
}
