package app.operator;

import io.reactivex.ObservableSource;

/**
 * Operator whose input and output types are the same.
 */
public abstract class SameTypeOperator<T> extends WrappingOperator<T, T> {
    /**
     * Only forwards the source; WrappingOperator keeps it in its final field.
     */
    public SameTypeOperator(ObservableSource<T> source) {
        super(source);
    }
}
