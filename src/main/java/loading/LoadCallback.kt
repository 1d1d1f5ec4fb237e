/*
 * Receives the throwable of a failed load through its single method.
 */
package loading

/** Told when a load fails. */
interface LoadCallback {
    fun onFailed(throwable: Throwable)
}
