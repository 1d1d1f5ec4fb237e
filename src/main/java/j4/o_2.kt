package j4

import java.util.concurrent.TimeUnit

/**
 * WorkManager's database cleanup: finished work older than [a] milliseconds is pruned.
 */
object o_2 {
    @JvmField
    val a: Long = TimeUnit.DAYS.toMillis(1)
}
