/*
 * A cancellable handle; by default, cancel and dispose are one operation.
 */
package rx

interface Disposable {
    fun dispose()

    /** The same as dispose, under the name that a pending timeout's holder gives it. */
    fun cancel() {
        dispose()
    }
}
