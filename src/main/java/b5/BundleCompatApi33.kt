package b5

import android.net.Uri
import android.os.Bundle

/**
 * BundleCompat for Android 13 and up.
 */
object BundleCompatApi33 {
    /** The profile picture Uri of a Google ID token credential's data. */
    @JvmStatic
    fun getParcelable(bundle: Bundle): Any? =
        bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
}
