package tabsync;

/**
 * States of a TabSyncController.
 */
public final class SyncStates {

    public enum Mode {
        /** Nothing in progress: a tab tap scrolls the list, a list scroll moves the tab. */
        SETTLED,
        /** The list is being moved to a tab's first item; list scrolls do not move the tab. */
        SCROLLING,
        /** The tab is being moved to follow the list; the tab change does not scroll the list. */
        TRACKING
    }
}
