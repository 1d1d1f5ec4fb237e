/*
 * Null-checks a prefix of an array and returns that same array.
 */
package core

/**
 * Array checks.
 */
object ArrayChecks {
    @JvmStatic
    fun checkElementsNotNull(count: Int, items: Array<Any?>): Array<Any?> {
        // A count past items.size throws ArrayIndexOutOfBoundsException.
        for (i in 0 until count) {
            if (items[i] == null) {
                throw NullPointerException("at index $i")
            }
        }
        return items
    }
}
