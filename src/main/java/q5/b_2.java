package q5;

/**
 * Work run as a critical section over the event store.
 */
public interface b_2 {
    Object c();
}
