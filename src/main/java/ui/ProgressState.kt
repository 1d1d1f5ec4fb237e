package ui

/** Under way, at [level]. */
class ProgressState(override val level: Int) : UiState
