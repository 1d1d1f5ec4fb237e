package y0

import h9.h_2
import o9.p

/**
 * The transform that a DataStore delegate hands on: it applies [transform] to the data.
 */
class c_2(private val transform: p?, completion: h_2?, kind: Int) : p {
    override fun invoke(data: Any?, continuation: Any?): Any? = transform!!.invoke(data, continuation)
}
