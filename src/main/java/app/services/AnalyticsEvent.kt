package app.services

class AnalyticsEvent(
    val name: String,
    val params: Map<String, String>
)
