package wiring

import inject.ValueProvider

/**
 * A factory of the component graph built on [provider]; the object it builds is not in the
 * repository.
 */
class WrappedFactory(kind: Int, provider: ValueProvider) : ValueProvider {
    override fun get(): Any? {
        throw UnsupportedOperationException()
    }
}
