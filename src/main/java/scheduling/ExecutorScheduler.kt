/*
 * Another name for n5.DefaultScheduler, the same type EventScheduler names.
 */
package scheduling

typealias ExecutorScheduler = n5.DefaultScheduler
