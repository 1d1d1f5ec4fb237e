/*
 * Searches installed content providers that answer the emoji-font action, takes the first one from
 * a system app, and builds a font request from its authority, package and signing certificates.
 */
package support

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.provider.FontRequest
import fonts.FontLoader

/** Finds the system's emoji font provider. */
object FontProviders {
    /** A provider found on the device, with the loader of its font. */
    class Provider(@JvmField val loader: FontLoader)

    /** The system's provider of the emoji font, or null when the device has none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun find(context: Context): Provider? {
        val packageManager = context.packageManager
        for (resolveInfo in packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            val info = resolveInfo.providerInfo ?: continue
            // Providers without info, or not from a system app, are passed over.
            if (info.applicationInfo == null || info.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                continue
            }
            // The package's signatures are the certificates the font request verifies the provider
            // against; all of them go in as one set.
            val signatures = packageManager.getPackageInfo(info.packageName, PackageManager.GET_SIGNATURES).signatures
            val certificates = ArrayList<ByteArray>()
            for (signature in signatures!!) {
                certificates.add(signature.toByteArray())
            }
            val request = FontRequest(info.authority, info.packageName, "emojicompat-emoji-font", listOf(certificates))
            return Provider(FontLoader(context, request))
        }
        return null
    }
}
