/*
 * Pairs the session with the press, if any, that is still waiting to run.
 */
package session

/** Handles the play/pause button of the session's legacy controllers; pending is the press not yet handled. */
class ButtonHandler(@JvmField val session: SessionCore) {
    @JvmField var pending: Runnable? = null
}
