package work;

import androidx.media3.session.SessionResult;

/**
 * media3's SessionResult of a controller's call.
 */
public final class CommandResult {
    public final SessionResult result;

    public CommandResult(int resultCode) {
        this.result = new SessionResult(resultCode);
    }
}
