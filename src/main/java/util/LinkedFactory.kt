package util

import androidx.fragment.app.f0_2
import inject.ValueProvider

/**
 * A factory of the component graph that [root] starts, built on [provider]; the object it builds
 * is not in the repository.
 */
class LinkedFactory(val root: f0_2, val provider: ValueProvider, val flag: Boolean) : ValueProvider {
    override fun get(): Any? {
        throw UnsupportedOperationException()
    }
}
