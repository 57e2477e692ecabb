package di;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the value returned from a delegate.
 */
public final class DoubleCheck<T> implements Provider<T> {

    public static final Object UNINITIALIZED = new Object();

    // the delegate provider, cleared once the value has been cached
    public volatile Provider<T> delegate;
    // either the cached instance or UNINITIALIZED
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
        // Fast path that reads the volatile field without locking. Once the value is set, the lock
        // is never taken again.
        Object result = instance;
        if (result != UNINITIALIZED) {
            return (T) result;
        }

        // Check again under the lock so the delegate is invoked only once.
        synchronized (DoubleCheck.this) {
            result = instance;
            if (result == UNINITIALIZED) {
                // A recursive get() from inside the delegate stores its value first.
                // checkSameResult then throws unless both results are the same object.
                result = delegate.get();
                instance = checkSameResult(instance, result);
                // The delegate is released once the value is stored, and it is never read again.
                delegate = null;
            }
        }
        return (T) result;
    }

    // Checks that a Provider is not being invoked recursively.
    public static Object checkSameResult(Object value1, Object value2) {
        boolean initialized = value1 != UNINITIALIZED;
        // Compares by identity, not equals.
        if (initialized && value1 != value2) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + value1
                            + " & "
                            + value2
                            + ". This is likely due to a circular "
                            + "dependency.");
        }
        return value2;
    }
}
