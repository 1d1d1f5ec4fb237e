/* Stand-in for the RuStore SDK's OnFailureListener: called with the error of a failed Task. */
package ru.rustore.sdk.core.tasks;

public interface OnFailureListener {
    void onFailure(Throwable throwable);
}
