/*
 * Compares two File objects so that the one modified most recently sorts first.
 */
package app.download;

// Orders files newest first.
public final class FileRecencyComparator implements java.util.Comparator {

    public static final FileRecencyComparator INSTANCE = new FileRecencyComparator();

    @Override
    public final int compare(Object a, Object b) {
        // Comparing b to a reverses the order: a at 100 and b at 200 gives a positive result, so b
        // comes first.
        return java.lang.Long.valueOf(((java.io.File) b).lastModified())
            .compareTo(java.lang.Long.valueOf(((java.io.File) a).lastModified()));
    }
}
