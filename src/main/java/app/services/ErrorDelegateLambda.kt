/*
 * Forwards one callback value to a PushNotificationHelper. Cases 0 and 2 require a Throwable and
 * pass it to setError, while case 1 and any other index pass the value unchanged to setResult.
 */
package app.services

import app.push.PushNotificationHelper

class ErrorDelegateLambda(
    val delegate: PushNotificationHelper,
    val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val throwable = p1 as Throwable
                delegate.setError(throwable)
            }
            1 -> delegate.setResult(p1)
            2 -> {
                val throwable = p1 as Throwable
                delegate.setError(throwable)
            }
            else -> delegate.setResult(p1)
        }
    }
}
