package listeners

import analytics.AnalyticsCollector

/** Hands the player's queue updates to the analytics collector. */
class PlayerListenerBridge(@JvmField val collector: AnalyticsCollector)
