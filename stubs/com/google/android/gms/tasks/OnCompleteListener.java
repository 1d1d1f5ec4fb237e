/* Stand-in for Play services' OnCompleteListener: called when a Task finishes, either way. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
