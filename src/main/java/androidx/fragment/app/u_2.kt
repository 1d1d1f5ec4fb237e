/*
 * Links a fragment to its manager; i() fails fast with IllegalStateException when none is set.
 */
package androidx.fragment.app

/**
 * A fragment, as far as its managers see it: [i] is the manager that it is added to.
 */
class u_2 {
    @JvmField
    var manager: p0_2? = null

    fun i(): p0_2 = manager ?: throw IllegalStateException("Fragment $this not associated with a fragment manager.")
}
