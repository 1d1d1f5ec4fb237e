package androidx.fragment.app

/**
 * A DialogFragment: [f0] is whether it shows its view in a dialog.
 */
open class r_2 : DialogFragment() {
    val f0: Boolean
        get() = showsDialog
}
