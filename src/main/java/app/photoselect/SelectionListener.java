/*
 * Callback that the adapters and click listeners fire after the selection changes.
 */
package app.photoselect;

public interface SelectionListener<T> {
    void onSelectionChanged();
}
