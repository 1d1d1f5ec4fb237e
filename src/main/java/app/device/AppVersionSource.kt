/*
 * Supplies the Android context from which the app's version is read.
 */
package app.device

import android.content.Context

/** Reads the app's version in this context. */
interface AppVersionSource {
    val context: Context
}
