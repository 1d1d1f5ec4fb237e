/*
 * Turns decor fitting off so content draws behind both bars, colours each bar with its style's
 * scrim for the detected darkness, then sets icon appearance to match each bar.
 */
package d

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import bridge.CoroutineHelpers

/** Edge-to-edge from API 26: both bars take their style's scrim and light or dark icons. */
open class EdgeToEdgeApi26 : CoroutineHelpers() {
    override fun applyWindowConfig(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle,
        window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
        WindowInsetsControllerCompat(window, view).run {
            // A light bar asks for light appearance, meaning dark icons; for example,
            // statusBarIsDark false sets true, giving dark icons over the light scrim.
            isAppearanceLightStatusBars = !statusBarIsDark
            isAppearanceLightNavigationBars = !navigationBarIsDark
        }
    }
}
