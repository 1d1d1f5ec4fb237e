/*
 * Wraps Kotlin's lazy, whose default mode synchronizes so the initializer runs once.
 */
package base

/**
 * A value made by [initializer] when it is first read, then kept.
 */
class LazyValue(initializer: () -> Any?) {
    private val lazy = lazy(initializer)

    fun value(): Any? {
        return lazy.value
    }
}
