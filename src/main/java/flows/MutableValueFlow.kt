/*
 * Adds setValue to ValueFlow; any value, including null, is accepted.
 */
package flows

/** A value that its collectors follow, which its owner sets. */
interface MutableValueFlow : ValueFlow {
    fun setValue(value: Any?)
}
