/*
 * Keeps the API 26 bar setup and adds an onWindow hook that lets the window's content lay out into
 * short-edge display cutouts.
 */
package d

import android.view.Window
import android.view.WindowManager

/** Edge-to-edge from API 28: as from 26, and the content reaches into the short-edge cutouts. */
open class EdgeToEdgeApi28 : EdgeToEdgeApi26() {
    override fun onWindow(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
