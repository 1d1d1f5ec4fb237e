/*
 * The updater acts on the volatile state field; compareAndSet succeeds only when state is the very
 * same reference as expect, not merely an equal one.
 */
package state

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A state that changes by compare-and-set.
 */
class StateCell(initial: Any?) {
    @Volatile
    @JvmField
    var state: Any? = initial

    fun compareAndSet(expect: Any?, update: Any?): Boolean {
        return STATE.compareAndSet(this, expect, update)
    }

    companion object {
        @JvmField
        val STATE: AtomicReferenceFieldUpdater<StateCell, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(StateCell::class.java, Any::class.java, "state")
    }
}
