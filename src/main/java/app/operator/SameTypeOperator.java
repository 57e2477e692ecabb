package app.operator;

import source.Source;

/**
 * Operator whose input and output types are the same.
 */
public final class SameTypeOperator<T> extends WrappingOperator<T, T> {
    /**
     * Only forwards the source; WrappingOperator keeps it in its final field.
     */
    public SameTypeOperator(Source<T> source) {
        super(source);
    }
}
