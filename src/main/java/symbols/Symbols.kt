package symbols

/**
 * Markers.
 */
object Symbols {
    /** Stands for null where a null value cannot be stored. */
    @JvmField
    val NULL = Any()
}
