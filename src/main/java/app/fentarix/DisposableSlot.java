/*
 * Base for RxJava observers that are also their own Disposable, keeping the upstream subscription
 * in one atomic slot so that disposing the observer cancels it.
 */
package app.fentarix;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public abstract class DisposableSlot<T> implements Observer<T>, Disposable
{
    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d)
    {
        // DisposableHelper.set disposes any value it replaces, and disposes d at once if the slot
        // was already disposed.
        DisposableHelper.set(disposable, d);
    }

    @Override
    public final void dispose()
    {
        DisposableHelper.dispose(disposable);
    }

    @Override
    public final boolean isDisposed()
    {
        return DisposableHelper.isDisposed(disposable.get());
    }
}
