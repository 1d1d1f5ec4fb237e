package ya

import app.services.AnalyticsEvent

object EventSender {
    @JvmStatic
    fun send(reporter: (String, Map<String, String>) -> Unit, event: AnalyticsEvent) {
        reporter(event.name, event.params)
    }
}
