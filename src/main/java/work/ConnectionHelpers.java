package work;

import r3.PendingControllerCallback;

/**
 * Helpers of the session's connections.
 */
public final class ConnectionHelpers {
    /**
     * Tells the controller that the session does not connect it.
     */
    public static void notifyDisconnected(PendingControllerCallback controller) {
        controller.a();
    }
}
