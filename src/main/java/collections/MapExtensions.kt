/*
 * Changes to the copy never reach the source map, and null keys and values carry over.
 */
package collections

object MapExtensions {
    /** A mutable copy of the map, in its order. */
    fun toMutableMap(map: Map<*, *>): LinkedHashMap<Any?, Any?> = LinkedHashMap(map)
}
