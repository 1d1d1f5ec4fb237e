package analytics

import android.media.metrics.PlaybackSession

/** Reports the playback's metrics to the platform's playback session. */
class MetricsCollector(@JvmField val playbackSession: PlaybackSession)
