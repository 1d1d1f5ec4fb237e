/*
 * Keeps the API 29 setup but overrides onWindow so content lays out into cutouts on every edge.
 */
package d

import android.view.Window
import android.view.WindowManager

/** Edge-to-edge from API 30: as from 29, and the content reaches into every cutout. */
class EdgeToEdgeApi30 : EdgeToEdgeApi29() {
    override fun onWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}
