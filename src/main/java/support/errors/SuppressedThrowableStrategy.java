package support.errors;

import app.util.exception.SuppressedExceptions;

import checks.NullChecks;

/**
 * Suppressed throwable strategy that records the exception with {@link Throwable#addSuppressed}.
 */
public class SuppressedThrowableStrategy extends SuppressedExceptions {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        // Both arguments must be non-null. Throwable.addSuppressed also rejects a throwable
        // suppressing itself.
        NullChecks.checkParameter(cause, "cause");
        NullChecks.checkParameter(exception, "exception");
        cause.addSuppressed(exception);
    }

}
