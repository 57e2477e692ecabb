package app.operator;

import source.Source;

import stream.Stream;

/**
 * A stream of R values that reads from a source of T; the source is fixed at construction.
 */
public abstract class WrappingOperator<T, R> extends Stream<R> {
    public final Source<T> source;

    public WrappingOperator(final Source<T> source) {
        this.source = source;
    }
}
