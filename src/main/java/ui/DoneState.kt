/*
 * A singleton whose level is always 0, like IdleState's.
 */
package ui

/** Finished. */
object DoneState : UiState {
    override val level: Int = 0
}
