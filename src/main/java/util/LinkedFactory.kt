/*
 * Built from a root, one provider and a flag, and used through the ValueProvider get.
 */
package util

import androidx.fragment.app.f0_2
import inject.ValueProvider

/**
 * A factory of the component graph that [root] starts, built on [provider]; the object it builds
 * is not in the repository.
 */
class LinkedFactory(root: f0_2, provider: ValueProvider, flag: Boolean) : ValueProvider {
    override fun get(): Any? {
        throw UnsupportedOperationException()
    }
}
