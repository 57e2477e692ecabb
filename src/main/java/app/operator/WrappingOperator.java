/*
 * Abstract Observable of R that keeps the upstream ObservableSource of T, given at construction,
 * in a public final field.
 */
package app.operator;

import io.reactivex.ObservableSource;

import io.reactivex.Observable;

public abstract class WrappingOperator<T, R> extends Observable<R> {
    public final ObservableSource<T> source;

    public WrappingOperator(final ObservableSource<T> source) {
        this.source = source;
    }
}
