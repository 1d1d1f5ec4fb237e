/*
 * Mutable task state: a nullable result plus two separate listener lists, with all fields exposed
 * directly to Java.
 */
package async

/**
 * The state of a task that is settled once: its [result] and the listeners waiting for it.
 */
class ResultHolder {
    @JvmField
    var result: Any? = null

    @JvmField
    val resultListeners: ArrayList<Any?> = ArrayList()

    @JvmField
    val completionListeners: ArrayList<Any?> = ArrayList()
}
