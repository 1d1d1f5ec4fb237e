/*
 * Builds an empty PackageInfoFlags value; that type exists only on API 33 and later.
 */
package app.compat

import android.content.pm.PackageManager

/** PackageManager's flags, from API 33. */
object PackageFlags {
    @JvmStatic
    fun none(): PackageManager.PackageInfoFlags = PackageManager.PackageInfoFlags.of(0)
}
