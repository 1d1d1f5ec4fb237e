/*
 * Another name for i5.m_2; it adds no behaviour of its own.
 */
package transport

typealias Payload = i5.m_2
