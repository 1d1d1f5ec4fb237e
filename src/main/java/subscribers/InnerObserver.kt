/*
 * The compare-and-set on done lets only the first dispose reach the upstream, and getAndSet(null)
 * lets go of it so that it is disposed once.
 */
package subscribers

import reactive.ObservableChain
import rx.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * The subscription to the Observable that a chain's mapper made: done once it is disposed, which
 * disposes the inner subscription too.
 */
class InnerObserver(parent: ObservableChain) : Disposable {
    val done = AtomicBoolean()
    val upstream = AtomicReference<Disposable?>(null)

    override fun dispose() {
        if (done.compareAndSet(false, true)) {
            upstream.getAndSet(null)?.dispose()
        }
    }
}
