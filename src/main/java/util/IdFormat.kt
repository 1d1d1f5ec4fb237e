/*
 * For id abc, format gives (id abc), ready to append to a message.
 */
package util

object IdFormat {
    /**
     * The id as an error message names it.
     */
    @JvmStatic
    fun format(id: String): String = "(id $id)"
}
