/*
 * Forwards an audio-disabled event, paired with a newly created DecoderCounters, to one listener.
 */
package analytics

import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.AnalyticsListener

/** Kind 5: tells an analytics listener that audio is disabled. */
class ListenerInvocation(kind: Int) {
    fun invoke(listener: AnalyticsListener, eventTime: AnalyticsListener.EventTime) {
        listener.onAudioDisabled(eventTime, DecoderCounters())
    }
}
