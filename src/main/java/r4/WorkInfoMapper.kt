/*
 * Holds one WorkSpecAdapter, built with the argument 9 and shared through z.
 */
package r4

import work.WorkSpecAdapter

/**
 * WorkSpec's WorkInfo mapper.
 */
object WorkInfoMapper {
    @JvmField
    val z = WorkSpecAdapter(9)
}
