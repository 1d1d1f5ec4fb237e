package r3;

/**
 * A connecting controller's callback.
 */
public interface n_2 {
    /**
     * Tells the controller that it is disconnected.
     */
    void a();
}
