package eventstore

import android.content.Context

/** The context whose JobScheduler runs the metrics' periodic send. */
class JobSchedulerContext(@JvmField val context: Context)
