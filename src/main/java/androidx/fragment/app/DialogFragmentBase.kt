/*
 * Gives callers a read-only view of DialogFragment's showsDialog flag, read afresh on each access.
 */
package androidx.fragment.app

/**
 * A DialogFragment: [f0] is whether it shows its view in a dialog.
 */
open class DialogFragmentBase : DialogFragment() {
    val f0: Boolean
        get() = showsDialog
}
