/*
 * Function taking a listener: an OnSuccessListener receives the value captured at construction,
 * and any other object, null included, is ignored.
 */
package callbacks

import async.ResultHolder
import ru.rustore.sdk.core.tasks.OnSuccessListener

/**
 * Tells one success listener of a [holder] settled with [value].
 */
class ValueCallback(kind: Int, holder: ResultHolder, val value: Any?) : (Any?) -> Unit {
    override fun invoke(listener: Any?) {
        if (listener is OnSuccessListener<*>) {
            (listener as OnSuccessListener<Any?>).onSuccess(value)
        }
    }
}
