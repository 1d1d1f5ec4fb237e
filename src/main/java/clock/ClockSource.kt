/*
 * Returns milliseconds from one of two clocks. Any kind other than 2, not only 1, uses the time
 * since boot.
 */
package clock

import android.os.SystemClock
import p5.Clock

/**
 * A clock: kind 2 the wall clock, kind 1 the time since boot.
 */
class ClockSource(val kind: Int) : Clock {
    override fun F(): Long {
        return if (kind == 2) System.currentTimeMillis() else SystemClock.elapsedRealtime()
    }
}
