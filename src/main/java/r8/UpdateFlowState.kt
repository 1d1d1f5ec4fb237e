/*
 * Holds the current update options, null until set, and a copy-on-write set of listeners beside
 * the optional analytics.
 */
package r8

import app.services.AnalyticsManager
import java.util.concurrent.CopyOnWriteArraySet
import ru.rustore.sdk.appupdate.model.AppUpdateOptions

/**
 * The running update flow: its options, its analytics and the install state listeners.
 */
class UpdateFlowState(val analytics: AnalyticsManager?) {
    var options: AppUpdateOptions? = null
    val listeners = CopyOnWriteArraySet<Any?>()
}
