/*
 * Adds periodByUid, which forwards to getPeriodByUid with the caller's Period to fill.
 */
package core

import androidx.media3.common.Timeline

/** media3's timeline. */
abstract class MediaTimeline : Timeline() {
    fun periodByUid(uid: Any, period: Timeline.Period): Timeline.Period = getPeriodByUid(uid, period)
}
