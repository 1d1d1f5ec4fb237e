/*
 * Stand-in for the RuStore SDK's Task, as the RuStore review and app update stand-ins hand it out:
 * a task that ends once with its result or its error. A listener added to it is called when it
 * ends, or at once if it has ended.
 */
package ru.rustore.sdk.core.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private T result;
    private Throwable error;
    private boolean done;
    private final List<OnSuccessListener<? super T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public Task() {
    }

    public Task(T result, Throwable error) {
        this.result = result;
        this.error = error;
        done = true;
    }

    public void setResult(T result) {
        List<OnSuccessListener<? super T>> listeners;
        synchronized (this) {
            if (done) return;
            this.result = result;
            done = true;
            listeners = new ArrayList<>(successListeners);
        }
        for (OnSuccessListener<? super T> listener : listeners) listener.onSuccess(result);
    }

    public void setError(Throwable error) {
        List<OnFailureListener> listeners;
        synchronized (this) {
            if (done) return;
            this.error = error;
            done = true;
            listeners = new ArrayList<>(failureListeners);
        }
        for (OnFailureListener listener : listeners) listener.onFailure(error);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        synchronized (this) {
            if (!done) {
                successListeners.add(listener);
                return this;
            }
        }
        if (error == null) listener.onSuccess(result);
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            if (!done) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (error != null) listener.onFailure(error);
        return this;
    }
}
