/*
 * Holds an optional listener function that takes and returns any value.
 */
package gb

class ListenerHandler(val listener: ((Any?) -> Any?)?)
