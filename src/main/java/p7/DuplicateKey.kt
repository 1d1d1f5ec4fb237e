package p7

/**
 * A key given twice to a map builder, with its two values.
 */
class DuplicateKey(private val key: Any?, private val value1: Any?, private val value2: Any?) {
    /**
     * The exception that reports the duplicate.
     */
    fun a(): IllegalArgumentException =
        IllegalArgumentException("Multiple entries with same key: $key=$value1 and $key=$value2")
}
