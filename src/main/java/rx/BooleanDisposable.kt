/*
 * A dispose flag, volatile so that a check on another thread sees it.
 */
package rx

/**
 * Disposed once dispose is called.
 */
class BooleanDisposable : Disposable {
    @Volatile
    var disposed = false

    override fun dispose() {
        disposed = true
    }
}
