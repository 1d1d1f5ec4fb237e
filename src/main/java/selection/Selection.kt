/*
 * Collects parts in insertion order; null parts are kept too.
 */
package selection

/** A selection made of the selections added to it, in order. */
class Selection {
    private val parts = ArrayList<Selection?>()

    fun add(part: Selection?) {
        parts.add(part)
    }
}
