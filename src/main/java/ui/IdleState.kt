/*
 * A singleton with level 0, as DoneState has, so level alone cannot tell the two apart.
 */
package ui

/** Nothing under way. */
object IdleState : UiState {
    override val level: Int = 0
}
