package b9

object ArrayHelpers {
    /** The array's elements that are not null, in a new list. */
    @JvmStatic
    fun K(array: Array<*>): List<Any?> = array.filterNotNullTo(ArrayList())
}
