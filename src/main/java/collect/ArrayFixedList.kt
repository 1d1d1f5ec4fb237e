/*
 * Wraps an array and a count. asList is a read-only view of the first count slots, so later writes
 * to the array show through it.
 */
package collect

import java.util.Collections

/**
 * An immutable list of the first [count] items of an array.
 */
class ArrayFixedList(private val count: Int, private val items: Array<Any?>) {
    fun isEmpty(): Boolean {
        return count == 0
    }

    fun asList(): List<Any?> {
        // A count above the array length makes subList throw IndexOutOfBoundsException.
        return Collections.unmodifiableList(items.asList().subList(0, count))
    }

    companion object {
        @JvmField
        val EMPTY = ArrayFixedList(0, arrayOf())
    }
}
