/*
 * Memoizes a provider's first result under the instance lock.
 */
package inject

/**
 * A provider that asks [provider] once and keeps the value.
 */
class CachedProviders private constructor(private var provider: ValueProvider?) : ValueProvider {
    /**
     * A private sentinel, so a null result still counts as cached.
     */
    private var value: Any? = UNSET

    @Synchronized
    override fun get(): Any? {
        if (value === UNSET) {
            value = provider!!.get()
            // The provider is released once it has answered; if get throws, it stays set and the
            // next call retries.
            provider = null
        }
        return value
    }

    companion object {
        private val UNSET = Any()

        @JvmStatic
        fun of(provider: ValueProvider): ValueProvider {
            // An instance that already caches is returned as it is, not wrapped a second time.
            return if (provider is CachedProviders) provider else CachedProviders(provider)
        }
    }
}
