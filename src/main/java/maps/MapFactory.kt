/*
 * Builds a read-only map that holds exactly the one given pair.
 */
package maps

/**
 * Map builders.
 */
object MapFactory {
    @JvmStatic
    fun of(entry: Pair<String, Any?>): Map<String, Any?> {
        return mapOf(entry)
    }
}
