/*
 * setFailure is setException under another name; it returns false if already done.
 */
package futures

/** A future that its owner fails. */
class SettableResult : AbstractResult() {
    fun setFailure(error: Throwable): Boolean = setException(error)
}
