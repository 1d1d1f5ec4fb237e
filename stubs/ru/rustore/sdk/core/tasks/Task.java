/*
 * Stand-in for the RuStore SDK's Task, as the RuStore review and app update stand-ins hand it out:
 * a task that is already finished, with its result or its error. A listener added to it is called
 * at once.
 */
package ru.rustore.sdk.core.tasks;

public class Task<T> {
    private final T result;
    private final Throwable error;

    public Task(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (error == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (error != null) listener.onFailure(error);
        return this;
    }
}
