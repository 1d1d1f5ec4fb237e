/* Stand-in for Play services' TaskCompletionSource: the side of a task that a service finishes. */
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
}
