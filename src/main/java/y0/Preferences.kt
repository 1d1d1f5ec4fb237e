/*
 * Keys equal each other exactly when their names match, so any Key built with a given name finds
 * the same map entry.
 */
package y0

/** A data store's preferences: [a] maps each key to its value. */
abstract class Preferences {
    abstract fun a(): Map<Key, Any>

    /** A preference's key: [a] is its name. */
    class Key(@JvmField val a: String) {
        override fun equals(other: Any?): Boolean = other is Key && a == other.a

        override fun hashCode(): Int = a.hashCode()

        override fun toString(): String = a
    }
}
