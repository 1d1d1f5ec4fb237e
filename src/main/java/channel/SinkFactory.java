package channel;

/** The producer side of a state flow: the channel that its producer block sends into. */
public interface SinkFactory extends Sink {
}
