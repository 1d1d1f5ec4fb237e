package o7

import com.google.common.base.CharMatcher

/**
 * Guava's CharMatchers, under the names that their callers give them: [m] matches no character.
 */
object b_2 {
    @JvmField
    val m: CharMatcher = CharMatcher.none()
}
