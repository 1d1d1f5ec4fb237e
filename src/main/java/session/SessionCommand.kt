/*
 * Wraps a media3 command, copying its code and action. The second constructor makes a custom
 * command; it needs a non-null action and takes null extras as empty.
 */
package session

import android.os.Bundle

/** A session command: a predefined one has its code, a custom one code 0 and its action. */
class SessionCommand(@JvmField val command: androidx.media3.session.SessionCommand) {
    @JvmField val code: Int = command.commandCode
    @JvmField val action: String = command.customAction

    constructor(extras: Bundle?, action: String?) : this(androidx.media3.session.SessionCommand(action!!, extras ?: Bundle.EMPTY))
}
