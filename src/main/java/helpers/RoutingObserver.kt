package helpers

import android.os.Handler

/** Watches an audio track's routing: the handler it posts to, the sink that it reports for and where it gets that sink. */
class RoutingObserver(@JvmField val handler: Handler, @JvmField val sink: Any?, @JvmField val source: Any?)
