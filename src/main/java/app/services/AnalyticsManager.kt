/*
 * Sends update-start error events, with the update type and error code as string parameters.
 */
package app.services

import ya.EventSender

/**
 * Reports the update flow's analytics events through the SDK's event sender.
 */
class AnalyticsManager(
    val reporter: events.EventSender
) {
    /**
     * Type 1 gives a map of "appUpdateType" to "1"; reportError adds "errorCode" to that map.
     */
    fun buildParams(appUpdateType: Int): Map<String, Any?> = mapOf("appUpdateType" to appUpdateType.toString())

    fun reportError(appUpdateType: Int, errorCode: String) {
        EventSender.send(reporter, AnalyticsEvent("updateStart.error", buildParams(appUpdateType) + ("errorCode" to errorCode)))
    }
}
