/*
 * Attaches a secondary exception to a primary one through the standard suppressed-exception list,
 * after Kotlin's null checks reject a null for either argument.
 */
package support.errors;

import app.util.exception.SuppressedExceptions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Suppressed throwable strategy that records the exception with {@link Throwable#addSuppressed}.
 */
public class SuppressedThrowableStrategy extends SuppressedExceptions {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        cause.addSuppressed(exception);
    }

}
