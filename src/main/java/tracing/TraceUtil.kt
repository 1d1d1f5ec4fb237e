/*
 * Labels longer than 127 characters are cut to their first 127: a label of 200 characters loses
 * its last 73.
 */
package tracing

import androidx.tracing.Trace

/** Trace sections as WorkManager opens them: only while tracing is on, under a label of at most 127 characters. */
object TraceUtil {
    fun isEnabled(): Boolean = Trace.isEnabled()

    fun sectionName(label: String): String = if (label.length <= 127) label else label.substring(0, 127)
}
