package app.operator;

import stream.Stream;

/**
 * Declares nothing of its own, so it behaves exactly as Stream<T>.
 */
public final class IdentityOperator<T> extends Stream<T> {
}
