package r4

import work.WorkSpecAdapter

/**
 * WorkSpec's WorkInfo mapper.
 */
object q_2 {
    @JvmField
    val z = WorkSpecAdapter(9)
}
