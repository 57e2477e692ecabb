/*
 * Adds RxJava disposal and a size count to a Queue of Object.
 */
package util.queue;

import io.reactivex.disposables.Disposable;

public interface SizedQueue<T> extends Disposable, Queue<Object> {

    int size();

}
