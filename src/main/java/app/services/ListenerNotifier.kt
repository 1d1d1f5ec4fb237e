/*
 * Sends one prepared AnalyticsEvent through EventSender with the manager's reporter. Every
 * caseIndex performs the same send, and instances can run as Task bodies, such as the download
 * event built in UpdateEventLambda.
 */
package app.services

import ya.EventSender

class ListenerNotifier(
    val manager: AnalyticsManager,
    val event: AnalyticsEvent,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                EventSender.send(manager.reporter, event)
            }
            1 -> {
                EventSender.send(manager.reporter, event)
            }
            else -> {
                EventSender.send(manager.reporter, event)
            }
        }
    }
}
