/*
 * Holds a WorkManager log tag, built once with WorkManager's tag prefix.
 */
package n4

import androidx.work.Logger

object WorkConstraintsTrackerTag {
    @JvmField
    val a: String = Logger.tagWithPrefix("WorkConstraintsTracker")
}
