/*
 * Gives SafeEmitter the name Emitter; the type parameter T is not used.
 */
package reactive

typealias Emitter<T> = SafeEmitter
