/*
 * Holds one constant: one day in milliseconds, 86,400,000.
 */
package j4

import java.util.concurrent.TimeUnit

/**
 * WorkManager's database cleanup: finished work older than [a] milliseconds is pruned.
 */
object WorkPruneThreshold {
    @JvmField
    val a: Long = TimeUnit.DAYS.toMillis(1)
}
