/*
 * Completed at construction; NULL_VALUE is a shared instance done with null.
 */
package futures

/** A future that is already done with the value. */
class TaskResult(value: Any?) : AbstractResult() {
    init {
        set(value)
    }

    companion object {
        @JvmField
        val NULL_VALUE = TaskResult(null)
    }
}
