/*
 * combine appends a null second as text, so combine("a", null) is "anull".
 */
package strings

/** String helpers. */
object StringHelper {
    @JvmStatic
    fun combine(first: String, second: String?): String = first + second
}
