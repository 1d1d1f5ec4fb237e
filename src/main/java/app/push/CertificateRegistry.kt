/*
 * Process-wide mutable slot holding a context, null until something assigns it.
 */
package app.push

import android.content.Context

/**
 * The Google certificate check's state: the application context it was set up with.
 */
object CertificateRegistry {
    @JvmField
    var context: Context? = null
}
