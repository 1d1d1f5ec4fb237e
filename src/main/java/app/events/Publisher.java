/*
 * Turns each published value into a status through the checker and hands that status to the sink,
 * once per call.
 */
package app.events;

import channel.SinkFactory;

import status.BlockedStatus;
import status.ClearStatus;
import status.Status;

public final class Publisher {
    public final StateChecker checker;
    public final SinkFactory sink;

    public Publisher(StateChecker checker, SinkFactory sink) {
        this.checker = checker;
        this.sink = sink;
    }

    public final void publish(Object value) {
        Status status;
        if (checker.matches(value)) {
            status = new BlockedStatus(checker.reason());
        } else {
            // Unmatched values share the single ClearStatus instance instead of getting a new
            // status object.
            status = ClearStatus.INSTANCE;
        }

        sink.send(status);
    }
}
