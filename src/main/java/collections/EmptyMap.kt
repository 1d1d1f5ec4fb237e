/*
 * @JvmField exposes Kotlin's empty map to Java callers as a static field.
 */
package collections

/** The shared empty map. */
object EmptyMap {
    @JvmField
    val INSTANCE: Map<Any?, Any?> = emptyMap()
}
