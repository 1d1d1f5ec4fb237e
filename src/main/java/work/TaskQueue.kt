/*
 * Short name in this package for WorkManager's internal TaskExecutor interface.
 */
package work

typealias TaskQueue = androidx.work.impl.utils.taskexecutor.TaskExecutor
