/*
 * Two callbacks, keyed by window index and an optional period: one for failures, one for
 * informational events.
 */
package drm

import media.PeriodId
import session.EventInfo

/** Told of DRM session errors and events. */
interface DrmListener {
    fun onError(windowIndex: Int, id: PeriodId?, error: Exception?)

    fun onInfo(windowIndex: Int, id: PeriodId?, info: EventInfo?)
}
