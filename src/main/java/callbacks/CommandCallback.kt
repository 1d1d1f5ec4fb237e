/*
 * FutureCallback for a media notification custom command: success does nothing, and a failure logs
 * a warning with the action, the message and the stack trace.
 */
package callbacks

import androidx.media3.common.util.Log
import com.google.common.util.concurrent.FutureCallback

/** Kind 1: logs a failed custom command of the media notification. */
class CommandCallback(val action: String?, kind: Int) : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
    }

    override fun onFailure(t: Throwable) {
        Log.w("MediaNtfMng", "custom command " + action + " produced an error: " + t.message, t)
    }
}
