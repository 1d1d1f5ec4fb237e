/*
 * An alias for WorkManager's Operation, the handle of an enqueue or cancel request.
 */
package operations

typealias Operation = androidx.work.Operation
