package b9

object IterableHelpers {
    /** The collection's size, or 10 for an iterable of unknown size. */
    @JvmStatic
    fun w(items: Iterable<*>): Int = if (items is Collection<*>) items.size else 10
}
