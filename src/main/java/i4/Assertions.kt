/*
 * checkArgument throws an IllegalArgumentException with no message when given false.
 */
package i4

object Assertions {
    @JvmStatic
    fun checkArgument(expression: Boolean) {
        if (!expression) {
            throw IllegalArgumentException()
        }
    }
}
