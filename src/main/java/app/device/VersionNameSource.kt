/*
 * Supplies the Android context from which the version name is read.
 */
package app.device

import android.content.Context

/** Reads the app's version name in this context. */
interface VersionNameSource {
    val context: Context
}
