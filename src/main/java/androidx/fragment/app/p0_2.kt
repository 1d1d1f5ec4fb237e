/*
 * Ties a host and an optional parent fragment to a dispatcher built around this manager.
 */
package androidx.fragment.app

import android.content.Context
import app.combined.TaggedHolder

/**
 * A fragment manager as its lifecycle-callback dispatcher [o] sees it: its host [w] and, for a
 * child manager, the parent fragment [y].
 */
class p0_2(@JvmField val w: Host, @JvmField val y: u_2?) {
    /**
     * Built during construction with this manager, after w and y are already assigned, so the
     * holder can read both.
     */
    @JvmField
    val o = TaggedHolder(this)

    /**
     * What hosts the fragments: [j] is its context.
     */
    class Host(@JvmField val j: Context)
}
