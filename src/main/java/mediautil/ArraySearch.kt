/*
 * Wraps media3's ceiling binary search. The array must be sorted in ascending order for the
 * returned index to be correct.
 */
package mediautil

import androidx.media3.common.util.Util

object ArraySearch {
    /** Index of the first value above (or, inclusive, at) the key; the size when there is none. */
    fun ceilIndex(array: LongArray, value: Long, inclusive: Boolean): Int =
        Util.binarySearchCeil(array, value, inclusive, false)
}
