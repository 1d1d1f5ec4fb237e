package tasks

import com.google.android.gms.tasks.TaskCompletionSource

/** Play services' task completion source. */
typealias TaskSource = TaskCompletionSource<Any?>
