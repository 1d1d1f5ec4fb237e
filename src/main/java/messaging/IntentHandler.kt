/*
 * A lambda-compatible handler that is given each received intent, which may be null.
 */
package messaging

import android.content.Intent

/** Handles an intent that the messaging service receives. */
fun interface IntentHandler {
    fun handleIntent(intent: Intent?)
}
