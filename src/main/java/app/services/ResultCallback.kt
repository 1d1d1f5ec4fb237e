/*
 * Alias: result callbacks are EmitterCallbacks too and follow the same kind rules.
 */
package app.services

typealias ResultCallback = EmitterCallback
