/*
 * Both of a's arguments may be null, its continuation is passed explicitly, and the values getData
 * yields are untyped.
 */
package u0

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/**
 * A DataStore: [a] updates its data with a transform, [getData] is the flow of its data.
 */
interface DataStore {
    fun a(transform: Function2<Any?, Any?, Any?>?, continuation: Continuation<Any?>?): Any?

    fun getData(): Flow<Any?>
}
