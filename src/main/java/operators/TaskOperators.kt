/*
 * An alias that gives app.bridge.TaskSchedulers the name its users call it by.
 */
package operators

typealias TaskOperators = app.bridge.TaskSchedulers
