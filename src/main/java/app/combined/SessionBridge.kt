/*
 * A single-method hook that receives session updates; a lambda can implement it.
 */
package app.combined

import session.SessionUpdate

/** Takes a controller's request to the session. */
fun interface SessionBridge {
    fun apply(update: SessionUpdate)
}
