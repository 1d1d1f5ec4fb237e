package aa

/** A flow's collector: [c] takes each value that the flow emits. */
interface h_2 {
    fun c(result: Any?, continuation: f9.c_2): Any?
}
