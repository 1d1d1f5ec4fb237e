package futures

import com.google.common.util.concurrent.SettableFuture

/** The future that resolveFuture hands out; its delegate holds the result or the failure. */
class ResultConsumer<T>(completer: Completer<T>) {
    val delegate: SettableFuture<T> = SettableFuture.create()
}
