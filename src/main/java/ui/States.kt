/*
 * INITIAL is an anonymous singleton of level 0, known only by its identity.
 */
package ui

/**
 * The states that are no class of their own.
 */
object States {
    /** Before anything happened. */
    @JvmField
    val INITIAL: UiState = object : UiState {
        override val level: Int = 0
    }
}
