/*
 * Validates an offset and count against an array length.
 */
package ha

/**
 * Checks on array ranges.
 */
object ArrayRangeChecks {
    /**
     * Throws when [count] bytes from [offset] do not fit in an array of [arrayLength].
     */
    @JvmStatic
    fun checkOffsetAndCount(arrayLength: Int, offset: Int, count: Int) {
        // Subtracting rather than adding offset and count avoids Int overflow; with length 10 and
        // offset 4, count 6 passes but count 7 throws.
        if ((offset or count) < 0 || offset > arrayLength || arrayLength - offset < count) {
            throw ArrayIndexOutOfBoundsException("length=$arrayLength, offset=$offset, count=$count")
        }
    }
}
