/*
 * Picks a builder's next array size, rejecting negative minimums and capping overflow at
 * Int.MAX_VALUE.
 */
package p7

/**
 * Growth of a builder's array.
 */
object BuilderCapacity {
    /**
     * The capacity to grow to from [oldCapacity]: half as much again and one, or more when
     * [minCapacity] needs it.
     */
    @JvmStatic
    fun expandedCapacity(oldCapacity: Int, minCapacity: Int): Int {
        if (minCapacity < 0) {
            throw AssertionError("cannot store more than MAX_VALUE elements")
        }
        var newCapacity = oldCapacity + (oldCapacity shr 1) + 1
        if (newCapacity < minCapacity) {
            // E.g. old 4, min 20: 4+2+1 = 7 is too small, so highestOneBit(19) = 16 is doubled to
            // 32.
            newCapacity = Integer.highestOneBit(minCapacity - 1) shl 1
        }
        if (newCapacity < 0) {
            newCapacity = Int.MAX_VALUE
        }
        return newCapacity
    }
}
