package r4

import java.util.concurrent.CopyOnWriteArraySet

/**
 * A set of listeners [j].
 */
class n_2 {
    @JvmField
    val j = CopyOnWriteArraySet<nb.a_2>()
}
