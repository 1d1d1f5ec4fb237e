/*
 * Contract exposing a possibly null worker of any type.
 */
package app.work

/** Holds the worker that does the work. */
interface WorkerHolder {
    val worker: Any?
}
