package work;

import r3.n_2;

/**
 * Helpers of the session's connections.
 */
public final class g4_2 {
    /**
     * Tells the controller that the session does not connect it.
     */
    public static void i(n_2 controller) {
        controller.a();
    }
}
