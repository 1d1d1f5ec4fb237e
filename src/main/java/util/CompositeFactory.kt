/*
 * Built only through its two constructors, each taking the kind last, and used through the
 * ValueProvider get.
 */
package util

import android.content.Context
import androidx.fragment.app.f0_2
import clock.ClockSource
import inject.ValueProvider

/**
 * Kind 14: the transport's creation-context factory, with its application context, wall clock and
 * uptime clock. Kind 9: a factory of the component graph that the root starts, built on two
 * providers; the object it builds is not in the repository.
 */
class CompositeFactory : ValueProvider {
    constructor(first: ValueProvider, second: ValueProvider, root: f0_2, kind: Int)

    constructor(context: Context, wallClock: ClockSource, uptimeClock: ClockSource, kind: Int)

    override fun get(): Any? {
        throw UnsupportedOperationException()
    }
}
