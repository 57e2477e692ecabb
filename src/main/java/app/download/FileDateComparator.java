/*
 * Orders File objects by last-modified time, newest first, because the second file's time is
 * compared with the first's.
 */
package app.download;

import java.io.File;
import java.util.Comparator;

public final class FileDateComparator implements Comparator {

    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return Long.valueOf(((File) obj2).lastModified()).compareTo(Long.valueOf(((File) obj).lastModified()));
    }
}
