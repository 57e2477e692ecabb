/*
 * Compares File objects by modification time through a raw Comparator, so callers must pass only
 * File instances or the casts throw; the single INSTANCE holds no state and can be shared.
 */
package app.listeners;

import java.io.File;
import java.util.Comparator;

// Orders files newest first.
public final class FileDateComparator implements Comparator {
    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        // The arguments are swapped: for o1 at time 100 and o2 at time 200, Long.compare(200, 100)
        // returns 1, so o2 sorts first; equal times give 0.
        return Long.compare(file2.lastModified(), file1.lastModified());
    }
}
