package app.schedule;

import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

public final class SchedulerHelper {
    /**
     * Runs the callable and returns its scheduler. A null result becomes a NullPointerException,
     * and every throwable is wrapped by ExceptionHelper.wrapOrThrow and thrown.
     */
    public static Scheduler callScheduler(Callable<Scheduler> execution) {
        try {
            Scheduler scheduler = execution.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }
            return scheduler;
        } catch (Throwable ex) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * A null error becomes a NullPointerException, so the handler never receives null. The stack
     * trace is printed before the error goes to the current thread's handler.
     */
    public static void reportError(Throwable error) {
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread,error);
    }
}
