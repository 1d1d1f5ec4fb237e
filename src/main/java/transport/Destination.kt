/*
 * Another name for i5.i_2, the same type that TransportRoute names.
 */
package transport

typealias Destination = i5.i_2
