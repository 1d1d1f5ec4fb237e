package futureutils

import com.google.common.util.concurrent.Futures
import futures.PendingResult

/** Guava's Futures, under the names that its callers give them. */
object FutureUtils {
    /** The value of a future that is done, without waiting. */
    @JvmStatic
    fun getDone(future: PendingResult?): Any? = Futures.getDone(future!!)

    /** A future that is already done with the value. */
    @JvmStatic
    fun immediate(value: Any?): PendingResult = Futures.immediateFuture(value)
}
