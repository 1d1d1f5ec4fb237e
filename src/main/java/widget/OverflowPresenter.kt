package widget

/**
 * Shows a menu's overflow items.
 */
fun interface OverflowPresenter {
    fun isOverflowShowing(): Boolean
}
