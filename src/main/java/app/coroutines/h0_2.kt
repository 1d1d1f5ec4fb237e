package app.coroutines

import kotlinx.coroutines.flow.distinctUntilChanged

object h0_2 {
    /** The flow without repeats of the same value in a row. */
    @JvmStatic
    fun c(flow: g_2): g_2 = flow.distinctUntilChanged()
}
