/*
 * Contract exposing one Runnable through its read-only task property.
 */
package app.tasks

/** Holds a task to run. */
interface TaskOwner {
    val task: Runnable
}
