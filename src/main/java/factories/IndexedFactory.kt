/*
 * A ValueProvider whose get never yields a value; every call throws UnsupportedOperationException.
 */
package factories

import androidx.fragment.app.f0_2
import inject.ValueProvider

/**
 * A factory of the component graph that [root] starts; the object it builds is not in the
 * repository.
 */
class IndexedFactory(kind: Int, root: f0_2) : ValueProvider {
    override fun get(): Any? {
        throw UnsupportedOperationException()
    }
}
