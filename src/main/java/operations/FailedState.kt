/*
 * An alias for WorkManager's failed operation state, which carries the failure's throwable.
 */
package operations

typealias FailedState = androidx.work.Operation.State.FAILURE
