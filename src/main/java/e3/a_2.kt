/*
 * d is b plus the duration, unless either one is the unset marker, in which case d is unset too.
 */
package e3

import com.google.common.collect.ImmutableList

/** Cues with their timing: [a] the cues, [b] the start and [d] the end in microseconds (unset when open). */
class a_2(@JvmField val a: ImmutableList<Any?>, @JvmField val b: Long, durationUs: Long) {
    @JvmField
    val d: Long = if (b == -9223372036854775807L || durationUs == -9223372036854775807L) -9223372036854775807L else b + durationUs
}
