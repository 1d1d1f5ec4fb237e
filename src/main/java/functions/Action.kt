/*
 * Alias for a no-argument block that returns nothing and is run for its effect.
 */
package functions

typealias Action = () -> Unit
