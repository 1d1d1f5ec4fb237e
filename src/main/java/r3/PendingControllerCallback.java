package r3;

/**
 * A connecting controller's callback.
 */
public interface PendingControllerCallback {
    /**
     * Tells the controller that it is disconnected.
     */
    void a();
}
