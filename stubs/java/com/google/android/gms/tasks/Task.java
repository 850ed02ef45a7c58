/* Stand-in for Firebase Cloud Messaging (push service, not rebuilt here): there is no push service, so the token task fails. */
package com.google.android.gms.tasks;

/** A task that has already completed: successfully when it holds no exception. */
public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    /**
     * Null on failure here; Play services throws RuntimeExecutionException.
     */
    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }
}
