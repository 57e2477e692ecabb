/*
 * Compares two File objects so that the most recently modified sorts first.
 */
package app.download;

// Orders status files newest first.
public final class StatusRecencyComparator implements java.util.Comparator {

    public static final StatusRecencyComparator INSTANCE = new StatusRecencyComparator();

    @Override
    public final int compare(Object a, Object b) {
        // Passing b before a gives descending order by modification time.
        return java.lang.Long.compare(((java.io.File) b).lastModified(), ((java.io.File) a).lastModified());
    }
}
