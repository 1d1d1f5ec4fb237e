package c9

/**
 * A list being built: elements are added, then Collections.unmodifiableList gives it read-only.
 */
class ListBuilder(initialCapacity: Int) : ArrayList<Any?>(initialCapacity)
