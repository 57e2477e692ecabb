/*
 * A minimal queue contract: offer adds an item, take removes one and may throw, and clear and
 * isEmpty complete it.
 */
package util.queue;

public interface Queue<T> {

    void clear();

    boolean offer(T item);

    T take() throws Exception;

    boolean isEmpty();

}
