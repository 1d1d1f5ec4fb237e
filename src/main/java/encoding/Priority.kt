/*
 * Gives f5.Priority the name Priority inside the encoding package.
 */
package encoding

typealias Priority = f5.Priority
