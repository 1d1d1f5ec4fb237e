/*
 * Every get() returns the same stored value, including null.
 */
package a6

import inject.ValueProvider

/**
 * Holds one instance [i] and provides it.
 */
class i_2(@JvmField val i: Any?) : ValueProvider {
    override fun get(): Any? = i
}
