/*
 * Provides reusable one-argument callbacks, with caseIndex choosing the behaviour. Cases 0 to 3
 * accept only Unit and return Unit, case 4 accepts a Throwable and drops it, and case 5 formats a
 * number as two hex digits. The last two cases fail the given Emitter with a fixed exception. The
 * companion holds shared instances for cases 0 to 5, so callers pass these instead of building new
 * ones.
 */
package app.services

import fb.UpdateUnavailableException
import kotlin.jvm.internal.Lambda
import reactive.Emitter

class ConstantEmitterLambda(
    arity: Int,
    val caseIndex: Int
) : Lambda<Any?>(arity), (Any?) -> Any? {
    companion object {
        val ACK_ONE = ConstantEmitterLambda(1, 0)
        val ACK_TWO = ConstantEmitterLambda(1, 1)
        val ACK_THREE = ConstantEmitterLambda(1, 2)
        val ACK_FOUR = ConstantEmitterLambda(1, 3)
        val IGNORE_ERROR = ConstantEmitterLambda(1, 4)
        val HEX_FORMATTER = ConstantEmitterLambda(1, 5)
    }

    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                p1 as Unit
                Unit
            }
            1 -> {
                p1 as Unit
                Unit
            }
            2 -> {
                p1 as Unit
                Unit
            }
            3 -> {
                p1 as Unit
                Unit
            }
            4 -> {
                // The error is only type-checked and then ignored, so this case swallows it.
                p1 as Throwable
                Unit
            }
            // The number is first narrowed to a byte, so 10 gives "0a", 255 becomes -1 and prints
            // "ff", and 256 wraps to 0 and prints "00".
            5 -> String.format("%02x", (p1 as Number).toByte())
            6 -> {
                val emitter = p1 as Emitter<*>
                emitter.onError(UpdateUnavailableException("update not available"))
                Unit
            }
            else -> {
                val emitter = p1 as Emitter<*>
                emitter.onError(IllegalStateException("AppUpdateInfo object is already used. Call the method getAppUpdateInfo() again"))
                Unit
            }
        }
}
