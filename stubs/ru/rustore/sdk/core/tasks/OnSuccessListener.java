/* Stand-in for the RuStore SDK's OnSuccessListener: called with a Task's result. */
package ru.rustore.sdk.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
