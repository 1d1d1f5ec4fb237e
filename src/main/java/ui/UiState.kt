/*
 * The implementations shown give level 0, except ProgressState, which takes its level from its
 * constructor.
 */
package ui

/**
 * A state of the screen's flow; a progress state has a [level].
 */
interface UiState {
    val level: Int
}
