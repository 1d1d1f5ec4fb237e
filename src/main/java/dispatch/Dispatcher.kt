/*
 * Gives rx.Scheduler the name Dispatcher inside the dispatch package.
 */
package dispatch

typealias Dispatcher = rx.Scheduler
