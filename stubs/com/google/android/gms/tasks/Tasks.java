/* Stand-in for Play services' Tasks: forResult gives a task already finished with its result. */
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }
}
