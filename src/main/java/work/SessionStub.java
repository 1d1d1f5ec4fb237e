/*
 * Runs a controller's command through a handler and sends the result back over the controller's
 * binder; a RemoteException from that send is logged and swallowed, so a controller that has gone
 * away does not break the command path.
 */
package work;

import android.os.RemoteException;

import app.combined.Coordinator;
import app.media.Logger;

/**
 * MediaSessionStub: runs the commands of the controllers connected to a session and sends them
 * their results.
 */
public final class SessionStub {
    public final Coordinator coordinator = new Coordinator();

    public static void replyTo(ResultTarget session, ControllerHandle controller, int sequence, CommandResult result) {
        try {
            controller.onSessionResult(sequence, result);
        } catch (RemoteException e) {
            Logger.warn("MediaSessionStub", "Failed to send result to controller " + controller, e);
        }
    }

    public void runCommand(ControllerHandle controller, int sequence, int commandCode, CommandHandler handler) {
        // replyTo never reads its session argument, so null is enough here.
        replyTo(null, controller, sequence, handler.run(controller, commandCode));
    }
}
