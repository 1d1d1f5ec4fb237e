package landaria

import kotlin.jvm.internal.Ref

// Fortsetzung von RetryOwner.writeValue: merkt sich das Ergebnis und ruft erneut auf.
class RetryingContinuation(
    val owner: RetryOwner,
    completion: h9.ContinuationImpl,
) : h9.ContinuationImpl(completion) {
    var lockRef: Ref.IntRef? = null
    var resultValue: Any? = null
    var stateBits = 0

    override fun h(result: Any?): Any? {
        resultValue = result
        // Sets only the sign bit, keeps the lower bits, then re-enters writeValue with this
        // continuation.
        stateBits = stateBits or Int.MIN_VALUE
        return owner.writeValue(null, false, this)
    }
}
