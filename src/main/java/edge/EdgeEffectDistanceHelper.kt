/*
 * Forwards to EdgeEffect's API 31 pull methods: onPullDistance returns how much of the delta the
 * effect consumed, and getDistance returns its current stretch.
 */
package edge

import android.os.Build
import android.widget.EdgeEffect
import androidx.annotation.RequiresApi

/** EdgeEffect's pull distance, from API 31 on. */
@RequiresApi(Build.VERSION_CODES.S)
object EdgeEffectDistanceHelper {
    fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float =
        effect.onPullDistance(deltaDistance, displacement)

    fun getDistance(effect: EdgeEffect): Float = effect.distance
}
