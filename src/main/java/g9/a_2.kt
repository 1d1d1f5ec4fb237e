package g9

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED as SUSPENDED

/** The coroutine markers under the name that their callers give them. */
object a_2 {
    /** What a suspend function returns when it suspends. */
    @JvmField
    val COROUTINE_SUSPENDED: Any = SUSPENDED
}
