/*
 * Forwards each call, with its data and continuation, to the wrapped transform and returns that
 * result; a null transform throws NullPointerException when called.
 */
package y0

import kotlin.coroutines.Continuation

/**
 * The transform that a DataStore delegate hands on: it applies [transform] to the data.
 */
class PreferenceUpdateTransform(private val transform: Function2<Any?, Any?, Any?>?, completion: Continuation<Any?>?, kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(data: Any?, continuation: Any?): Any? = transform!!.invoke(data, continuation)
}
