/*
 * Checks that StatusDateComparator sorts statuses by their fourth constructor value, largest
 * first.
 */
package app.download;

import static org.junit.Assert.assertEquals;

import ixsano.photoeditor.photomontage.model.ModelWpStatus;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

public class StatusDateComparatorTest {

    @Test
    public void statusesSortNewestFirst() {
        ModelWpStatus old = new ModelWpStatus("a", "a", 0, 1_000L);
        // A value beyond the int range checks that large long values still sort correctly.
        ModelWpStatus newest = new ModelWpStatus("b", "b", 0, 3_000_000_000_000L);
        ModelWpStatus middle = new ModelWpStatus("c", "c", 1, 2_000L);
        List<ModelWpStatus> list = new ArrayList<>(Arrays.asList(old, newest, middle));
        Collections.sort(list, new StatusDateComparator());
        // Collections.sort reorders the list in place, so the list itself is compared.
        assertEquals(Arrays.asList(newest, middle, old), list);
    }
}
