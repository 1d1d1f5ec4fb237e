/*
 * Runs the inherited bar setup through super, then disables contrast enforcement on both bars;
 * onWindow's short-edge cutout mode is inherited unchanged.
 */
package d

import android.view.View
import android.view.Window

/** Edge-to-edge from API 29: as from 28, with the system's bar contrast turned off. */
open class EdgeToEdgeApi29 : EdgeToEdgeApi28() {
    override fun applyWindowConfig(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle,
        window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean,
    ) {
        super.applyWindowConfig(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
        // Left on, the system may draw its own contrast scrim over the chosen colours.
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false
    }
}
