/*
 * Forwards a pull and its touch displacement to EdgeEffect.onPull, returning nothing.
 */
package edge

import android.widget.EdgeEffect

object EdgeEffectPullHelper {
    fun onPull(effect: EdgeEffect, deltaDistance: Float, displacement: Float) {
        effect.onPull(deltaDistance, displacement)
    }
}
