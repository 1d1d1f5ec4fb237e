/*
 * Gives tasks.TaskRunnable the name ScheduleRunnable inside the dispatch package.
 */
package dispatch

typealias ScheduleRunnable = tasks.TaskRunnable
