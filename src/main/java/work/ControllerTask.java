package work;

/**
 * A session's task for one connected controller, with the sequence number of its call.
 */
public interface ControllerTask {
    void dispatchTo(ControllerHandle controller, int sequence);
}
