/*
 * For kind 3, each thread's first get gives that thread its own Random; other kinds start at null.
 */
package threads

import java.util.Random

/** A thread-local whose first value on each thread is chosen by kind: kind 3 is a new Random. */
class InitialValueThreadLocal(@JvmField val kind: Int) : ThreadLocal<Any?>() {
    override fun initialValue(): Any? = if (kind == 3) Random() else null
}
