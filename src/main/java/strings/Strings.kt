/*
 * Joins three strings into one, in argument order.
 */
package strings

object Strings {
    fun concat(first: String, second: String, third: String): String = first + second + third
}
