/*
 * Gives f5.Encoding the name Encoding inside the encoding package.
 */
package encoding

typealias Encoding = f5.Encoding
