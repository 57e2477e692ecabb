package util.queue;

import disposable.Disposable;

/**
 * Its Queue methods take and return Object, whatever T is.
 */
public interface SizedQueue<T> extends Disposable, Queue<Object> {

    int size();

}
