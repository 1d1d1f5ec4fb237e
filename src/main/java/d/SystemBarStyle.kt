/*
 * Holds a light and a dark scrim plus a dark-mode test; getScrim returns darkScrim exactly when
 * isDark is true.
 */
package d

import android.content.res.Resources

/** A system bar style: the scrim for a light and for a dark bar, and how dark is told. */
class SystemBarStyle(val lightScrim: Int, val darkScrim: Int, val detectDarkMode: (Resources) -> Boolean) {
    fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}
