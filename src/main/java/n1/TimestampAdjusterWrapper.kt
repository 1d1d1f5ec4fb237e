/*
 * Keeps one TimestampAdjuster and forwards a single call to it, so all adjustment state lives in
 * that adjuster.
 */
package n1

import androidx.media3.common.util.TimestampAdjuster

/**
 * media3's TimestampAdjuster, with [b] for its adjustment of an MPEG-TS timestamp.
 */
class TimestampAdjusterWrapper(@JvmField val adjuster: TimestampAdjuster) {
    fun b(pts90Khz: Long): Long = adjuster.adjustTsTimestamp(pts90Khz)
}
