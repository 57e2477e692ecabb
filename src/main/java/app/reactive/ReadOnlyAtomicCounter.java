/*
 * Abstract SizedQueue base that is itself an AtomicInteger and forbids offer: every call throws
 * UnsupportedOperationException.
 */
package app.reactive;

import util.queue.SizedQueue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ReadOnlyAtomicCounter<T> extends AtomicInteger implements SizedQueue<T> {
      @Override
      public final boolean offer(Object t) {
        throw new UnsupportedOperationException("Should not be called");
      }
    }
