package futureutils

import app.bridge.BridgeUtils.Companion.getUninterruptibly
import app.bridge.BridgeUtils.Companion.wrapNullable
import futures.PendingResult

/** BridgeUtils' future helpers, under the names that its callers give them. */
object FutureUtils {
    /** The value of a future that is done, without waiting. */
    @JvmStatic
    fun getDone(future: PendingResult?): Any? = future!!.getUninterruptibly()

    /** A future that is already done with the value. */
    @JvmStatic
    fun immediate(value: Any?): PendingResult = value.wrapNullable()
}
