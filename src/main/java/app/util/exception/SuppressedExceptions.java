package app.util.exception;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adds suppressed exceptions through reflection.
 */
public class SuppressedExceptions {

    /**
     * The lookup runs once, on first access to this holder, because Java initializes the nested
     * class lazily.
     */
    public static final class SuppressedMethodHolder {
        /**
         * A method, or null if there is no {@link Throwable#addSuppressed method} (pre Java 7)
         */
        public static final Method addSuppressedMethod;

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");

            // First public addSuppressed method taking a single Throwable
            Method found = null;
            // The loop picks the first public method named addSuppressed with exactly one
            // Throwable parameter. If none exists, the result stays null.
            for (Method it : throwableMethods) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                Class<?> type2;
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    type2 = parameterTypes.length == 1 ? parameterTypes[0] : null;
                } else {
                    type2 = null;
                }
                if (Intrinsics.areEqual(type2, Throwable.class)) {
                    found = it;
                    break;
                }
            }
            addSuppressedMethod = found;

            for (Method it : throwableMethods) {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                if (Intrinsics.areEqual(it.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }

    /**
     * Adds {@code suppressed} exception to {@code cause}.
     * Calls {@code addSuppressed} via reflection in case it is implemented (Java 7).
     * Reflection errors are rethrown unchanged.
     */
    public void addSuppressed(java.lang.Throwable cause, java.lang.Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method addSuppressedMethod = SuppressedMethodHolder.addSuppressedMethod;
            // When no method was found, the call does nothing and the exception is dropped.
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable undeclared) {
            // Exceptions thrown inside addSuppressed arrive wrapped in InvocationTargetException.
            // The failed null checks are rethrown as they are.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so checked throwables pass through undeclared. The return
        // type lets callers write "throw rethrow(x)", but this method never returns normally.
        throw (T) thrown;
    }
}
