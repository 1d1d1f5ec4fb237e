/*
 * Another name for inject.ValueProvider; both names refer to one type.
 */
package sources

typealias ValueSource = inject.ValueProvider
