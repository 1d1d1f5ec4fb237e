package session

/** Checks on custom command actions. */
object CommandChecks {
    /** Whether the action is one of media3's predefined player or session command buttons. */
    @JvmStatic
    fun isKnown(action: String?): Boolean =
        action!!.startsWith("androidx.media3.session.PLAYER_COMMAND_") || action.startsWith("androidx.media3.session.SESSION_COMMAND_")
}
