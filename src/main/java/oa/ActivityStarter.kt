/*
 * A single static helper that launches an intent from any context.
 */
package oa

import android.content.Context
import android.content.Intent
import app.services.ActivityResultHandler

object ActivityStarter {
    /**
     * Starts the store's activity in a task of its own; its result is for onResult.
     */
    @JvmStatic
    fun start(context: Context, intent: Intent, onResult: ActivityResultHandler) {
        // The flag lets a non-activity context start the activity; addFlags changes the caller's
        // intent itself.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
