/*
 * Passes a media source's load, error and info events on to its owner's listener, each tagged with
 * a window index and a period.
 */
package listeners

import media.LoadData
import media.PeriodId
import session.EventInfo

/** Forwards a media source's events, with the window index and the period, to its owner's listener. */
class EventForwarder(@JvmField val owner: Owner) {
    /** The media source list whose listener gets the events. */
    class Owner(@JvmField val listener: Listener)

    /**
     * Every argument except the window index may be null.
     */
    interface Listener {
        fun onLoad(windowIndex: Int, id: PeriodId?, data: LoadData?)

        fun onError(windowIndex: Int, id: PeriodId?, error: Exception?)

        fun onInfo(windowIndex: Int, id: PeriodId?, info: EventInfo?)
    }
}
