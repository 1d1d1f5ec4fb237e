/*
 * Alias: completion callbacks are EmitterCallbacks, which settle a task by kind.
 */
package app.services

typealias CompletionCallback = EmitterCallback
