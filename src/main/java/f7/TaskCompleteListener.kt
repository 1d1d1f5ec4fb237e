/*
 * Adapts a Play services task completion to a one-method callback: onComplete simply forwards the
 * finished task to p.
 */
package f7

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Play services' OnCompleteListener, under the name that its callers give it: [p] is called with
 * the finished task.
 */
interface TaskCompleteListener : OnCompleteListener<Any?> {
    fun p(result: Task<Any?>)

    override fun onComplete(task: Task<Any?>) {
        p(task)
    }
}
