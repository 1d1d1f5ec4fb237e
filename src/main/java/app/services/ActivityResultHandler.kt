/*
 * Alias: activity result handlers are EmitterCallbacks, which settle a task.
 */
package app.services

typealias ActivityResultHandler = EmitterCallback
