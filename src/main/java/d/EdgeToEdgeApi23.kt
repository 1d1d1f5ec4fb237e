/*
 * Overrides CoroutineHelpers' applyWindowConfig to set edge-to-edge bar colours and the status
 * bar's icon appearance for the oldest supported level.
 */
package d

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import bridge.CoroutineHelpers

/** Edge-to-edge from API 23: light status bar icons only; the navigation bar keeps its dark scrim. */
class EdgeToEdgeApi23 : CoroutineHelpers() {
    override fun applyWindowConfig(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle,
        window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean,
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
        // The navigation bar takes darkScrim whatever navigationBarIsDark is, so no navigation
        // icon appearance flag is set here.
        window.navigationBarColor = navigationBarStyle.darkScrim
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !statusBarIsDark
    }
}
