/*
 * A single-method interface, so a lambda can serve as the handler.
 */
package helpers

import android.content.Intent

/** Handles an intent. */
fun interface IntentHandler {
    fun handle(intent: Intent)
}
