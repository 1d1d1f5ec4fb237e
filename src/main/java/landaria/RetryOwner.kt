/*
 * An abstract store base: subclasses supply the lazy connection and the suspending read and write
 * scope, and this class owns the cache and the version coordinator. writeValue runs a write inside
 * writeScope as a hand-built suspend state machine.
 */
package landaria

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * A data store (DataStoreImpl): its state in memory ([cache], also named [o]) and its version; its
 * storage is its subclass's, which reads the data into the cache and opens the storage for writing.
 */
abstract class RetryOwner {
    @JvmField
    val cache = InMemoryCache()

    val o: InMemoryCache
        get() = cache

    private val coordinator = VersionCoordinator()

    /** The storage connection, opened when first used. */
    abstract val q: Lazy<StorageConnection>

    fun versionState(): VersionCoordinator = coordinator

    abstract suspend fun readDataAndUpdateCache(requireLock: Boolean)

    abstract suspend fun writeScope(block: suspend (ValueWriter) -> Unit)

    /**
     * Writes the value under a new version and, with [updateCache], puts it into the cache; gives the
     * version. On resume, [continuation] calls this again with itself, marked by its sign bit.
     */
    fun writeValue(value: Any?, updateCache: Boolean, continuation: h9.ContinuationImpl): Any? {
        // A set sign bit marks a resume of this same frame; clearing it leaves the saved label, so
        // MIN_VALUE or 1 becomes 1.
        val frame = if (continuation is RetryingContinuation && continuation.stateBits and Int.MIN_VALUE != 0) {
            continuation.stateBits -= Int.MIN_VALUE
            continuation
        } else {
            RetryingContinuation(this, continuation)
        }
        // Label 0 is the first entry, which creates the counter and starts the write; label 1 goes
        // straight to reading the counter.
        if (frame.stateBits == 0) {
            val counter = Ref.IntRef()
            frame.lockRef = counter
            frame.stateBits = 1
            val write: suspend () -> Unit = { writeScope(IncrementAndNotifyLambda(counter, this, value, updateCache)) }
            // If the write suspends, the caller gets COROUTINE_SUSPENDED and must wait for the
            // frame to resume.
            if (write.startCoroutineUninterceptedOrReturn(frame) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The result is the value left in the counter that the write lambda was given.
        return frame.lockRef!!.element
    }

    companion object {
        /** Reads the stored data into the store's cache. */
        @JvmStatic
        fun e(store: RetryOwner, requireLock: Boolean, continuation: Continuation<Any?>): Any? {
            val read: suspend () -> Unit = { store.readDataAndUpdateCache(requireLock) }
            // Starts the subclass's read without dispatch, returning COROUTINE_SUSPENDED if it
            // suspends and its result otherwise.
            return read.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
