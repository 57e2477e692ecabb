package app.fentarix;

import java.util.concurrent.atomic.AtomicReference;

import rxcore.Observer;
import rxdisposable.Disposable;
import rxinternal.DisposableHelper;

public abstract class DisposableSlot<T> implements Observer<T>, Disposable
{
    public final AtomicReference<Disposable> disposable = new AtomicReference<>();

    @Override
    public final void onSubscribe(Disposable d)
    {
        DisposableHelper.set(disposable, d);
    }

    @Override
    public final void dispose()
    {
        DisposableHelper.dispose(disposable);
    }
}
