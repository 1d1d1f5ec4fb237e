/*
 * A single-method contract for letting go of held resources.
 */
package app.common

/** Something whose resources are let go. */
interface Releasable {
    fun release()
}
