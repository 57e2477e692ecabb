package perf.session;

import android.content.Context;

import com.google.firebase.perf.session.SessionManager;

import calls.ApiCallback;
import calls.ExecutorCalls;
import calls.ApiResponse;

import java.io.IOException;

/**
 * Runnable with two kinds: kind 0 hands a session to the {@link SessionManager}, any other kind
 * delivers a call result to its callback.
 */

public final class SessionTask implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;

    public final int kind;

    public SessionTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        // The fields are cast according to kind. A kind that does not match its arguments fails
        // with ClassCastException.
        switch (kind){
            case 0:
                SessionManager sessionManager = (SessionManager) first;
                SessionManager.b(sessionManager,
                        (Context) second,
                        (PerfSession) third);
                break;
            default:
                // A canceled call is reported as a failure, otherwise the response is delivered.

                ExecutorCalls.ExecutorCall.DeliveryCallback call = (ExecutorCalls.ExecutorCall.DeliveryCallback) first;
                ApiCallback callback = (ApiCallback) second;
                ApiResponse response = (ApiResponse) third;
                // Cancellation is checked when the task runs, not when it was posted. A call
                // canceled in between therefore reports failure, and its response is dropped.
                boolean canceled = call.outer.delegate.isCanceled();
                ExecutorCalls.ExecutorCall callFromPair = call.outer;
                if (canceled) {
                    callback.onFailure(callFromPair, new IOException("Canceled"));
                } else {
                    callback.onResponse(callFromPair, response);
                }
                break;
        }

    }
}
