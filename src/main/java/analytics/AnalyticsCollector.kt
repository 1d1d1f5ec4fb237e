package analytics

import engine.PlayerCore
import selection.PeriodQueue

/** Collects the player's analytics events, with the queue of its media periods. */
class AnalyticsCollector(@JvmField val player: PlayerCore) {
    @JvmField val periodQueue = PeriodQueue()
}
