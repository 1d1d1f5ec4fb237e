package futures

/** A result that is still to come, with listeners run once it is done. */
typealias PendingResult = com.google.common.util.concurrent.ListenableFuture<*>
