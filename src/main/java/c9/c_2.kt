package c9

/**
 * A list being built: elements are added, then [h7.d_2.c] gives it read-only.
 */
class c_2(initialCapacity: Int) : ArrayList<Any?>(initialCapacity)
