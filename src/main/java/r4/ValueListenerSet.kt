/*
 * Listeners live in a copy-on-write set, so iteration sees a snapshot while others add or remove.
 */
package r4

import java.util.concurrent.CopyOnWriteArraySet

/**
 * A set of listeners [j].
 */
class ValueListenerSet {
    @JvmField
    val j = CopyOnWriteArraySet<nb.ValueListener>()
}
