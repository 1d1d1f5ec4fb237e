package app.services

import ya.EventSender

/**
 * Reports the update flow's analytics events through reporter.
 */
class AnalyticsManager(
    val reporter: (String, Map<String, String>) -> Unit
) {
    fun buildParams(appUpdateType: Int): Map<String, String> = mapOf("appUpdateType" to appUpdateType.toString())

    fun reportError(appUpdateType: Int, errorCode: String) {
        EventSender.send(reporter, AnalyticsEvent("updateStart.error", buildParams(appUpdateType) + ("errorCode" to errorCode)))
    }
}
