/*
 * Calls action once per listener, in list order; an empty list makes no calls.
 */
package util

/**
 * Listener lists.
 */
object Listeners {
    @JvmStatic
    fun notifyEach(listeners: ArrayList<*>, action: (Any?) -> Unit) {
        for (listener in listeners) {
            action(listener)
        }
    }
}
