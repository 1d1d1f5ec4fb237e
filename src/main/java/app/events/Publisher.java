package app.events;

import channel.Sink;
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

    /**
     * Sends exactly one status per call: a BlockedStatus carrying the checker's reason on a match,
     * otherwise the shared ClearStatus.INSTANCE.
     */
    public final void publish(Object v) {
        StateChecker checker = this.checker;
        SinkFactory sink = this.sink;
        Status notification;
        if (checker.matches(v)) {
            notification = new BlockedStatus(checker.reason());
        } else {
            notification = ClearStatus.INSTANCE;
        }

        // The factory object is used directly as the sink, so it must also implement Sink or this
        // throws ClassCastException.
        Sink snk = (Sink) sink;
        snk.send(notification);
    }
}
