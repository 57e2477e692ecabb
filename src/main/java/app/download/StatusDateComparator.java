/*
 * Orders ModelWpStatus items by getDate, largest first, because the second item's date is compared
 * with the first's.
 */
package app.download;

import java.util.Comparator;

import ixsano.photoeditor.photomontage.model.ModelWpStatus;

public final class StatusDateComparator implements Comparator {

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        ModelWpStatus modelWpStatus = (ModelWpStatus) obj;
        return Long.compare(((ModelWpStatus) obj2).getDate(), modelWpStatus.getDate());
    }
}
