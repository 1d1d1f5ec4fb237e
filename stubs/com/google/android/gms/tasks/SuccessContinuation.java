/* Stand-in for Play services' SuccessContinuation: turns a successful Task's result into the next Task. */
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
