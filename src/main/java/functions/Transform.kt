/*
 * Another name for futures.ResultFunction; both denote the same type.
 */
package functions

typealias Transform = futures.ResultFunction
