/*
 * One-method interface through which each Status is pushed to its consumer.
 */
package channel;

import status.Status;

/** The channel that a constraint's states are sent into. */
public interface Sink {
    void send(Status status);
}
