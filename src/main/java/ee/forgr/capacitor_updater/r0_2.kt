/*
 * v scans the app's own services for the credential-provider meta-data key, builds each named
 * class by reflection with the context, and keeps the single available one. The companion's k
 * joins a prefix and a scope into a token key.
 */
package ee.forgr.capacitor_updater

import android.content.Context
import android.content.pm.PackageManager
import androidx.credentials.CredentialProvider

/**
 * The credential provider factory (kind 13) of the context [i]. [v] gives the provider that the
 * app's manifest names for devices before Android 14, or null where it names none, or more than
 * one that is available.
 *
 * Kind 1 is Firebase Messaging's token store: [i] is its SharedPreferences, and [k] gives the key
 * that a token is saved under.
 */
class r0_2(kind: Int, @JvmField val i: Any?) {

    fun v(): CredentialProvider? {
        // v needs i to be a Context; otherwise this cast throws ClassCastException.
        val context = i as Context
        val info = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_META_DATA or PackageManager.GET_SERVICES
        )
        var provider: CredentialProvider? = null
        for (service in info.services ?: arrayOf()) {
            val name = service.metaData?.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY") ?: continue
            // A missing class, a class with no Context constructor, a failing constructor or a
            // class that is not a provider is skipped silently.
            val candidate = try {
                Class.forName(name).getConstructor(Context::class.java).newInstance(context) as CredentialProvider
            } catch (e: Exception) {
                continue
            }
            if (candidate.isAvailableOnDevice()) {
                // Only one available provider is allowed.
                if (provider != null) return null
                provider = candidate
            }
        }
        // For example, one available provider is returned; none gives null.
        return provider
    }

    /**
     * For example, k("app", "fcm") gives app|T|fcm|*.
     */
    companion object {
        /**
         * The key of the token for [scope], under the app's key [prefix].
         */
        @JvmStatic
        fun k(prefix: String, scope: String): String = prefix + "|T|" + scope + "|*"
    }
}
