package p7

/**
 * Checks on collection arguments.
 */
object s_2 {
    /**
     * Throws NullPointerException when the key or the value of an entry is null.
     */
    @JvmStatic
    fun d(key: Any?, value: Any?) {
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")
        } else if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }
}
