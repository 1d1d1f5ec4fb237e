package a6

/**
 * Holds one instance [i] and provides it.
 */
class i_2(@JvmField val i: Any?) : k5.b_2 {
    override fun get(): Any? = i
}
