package b9

object CollectionHelpers {
    /** The elements joined into one string; a null separator, prefix or postfix takes its default. */
    @JvmStatic
    fun C(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
          transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)

    /** The elements in a new list. */
    @JvmStatic
    fun H(items: Iterable<*>): ArrayList<Any?> = ArrayList(items.toList())
}
