/*
 * A single-argument function that feeds its argument to an Emitter as either an error or a value.
 */
package app.services

import kotlin.jvm.internal.Lambda
import reactive.Emitter

/**
 * Settles task with the value it is called with: kinds 2, 7 and 9 take an error, the others a
 * result.
 */
class EmitterCallback(
    val task: Emitter<*>,
    val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // These kinds need a Throwable argument; a null or non-Throwable argument fails the
            // cast.
            2, 7, 9 -> task.onError(p1 as Throwable)
            else -> task.onNext(p1)
        }
    }
}
