package u0

import h9.h_2
import o9.p

/**
 * A DataStore: [a] updates its data with a transform, [getData] is the flow of its data.
 */
interface g_2 {
    fun a(transform: p?, continuation: h_2?): Any?

    fun getData(): aa.g_2
}
