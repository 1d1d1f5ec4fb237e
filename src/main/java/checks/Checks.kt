/*
 * Static wrappers over Guava Preconditions: a null value throws NullPointerException, with the
 * message when one is given, and a false state throws IllegalStateException. Otherwise the value
 * is returned.
 */
package checks

import com.google.common.base.Preconditions

/**
 * Argument checks, as Guava's Preconditions.
 */
object Checks {
    @JvmStatic
    fun <T : Any> checkNotNull(value: T?): T {
        return Preconditions.checkNotNull(value)
    }

    @JvmStatic
    fun <T : Any> checkNotNull(message: String, value: T?): T {
        return Preconditions.checkNotNull(value, message)
    }

    @JvmStatic
    fun checkState(expression: Boolean) {
        Preconditions.checkState(expression)
    }
}
