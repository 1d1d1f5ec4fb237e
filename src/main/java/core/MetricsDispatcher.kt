/*
 * A StatsUploader whose eventSource and scheduler are typed Any, so users cast them; jobScheduled
 * is a mutable flag.
 */
package core

import app.stats.StatsUploader

/**
 * The RuStore metrics client: its event source, the job scheduler of its periodic send, and whether
 * that job is known to be scheduled. Its upload sends the stored events.
 */
interface MetricsDispatcher : StatsUploader {
    val eventSource: Any
    val scheduler: Any
    var jobScheduled: Boolean
}
