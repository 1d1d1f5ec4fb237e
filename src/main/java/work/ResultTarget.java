package work;

/**
 * The session that a controller's result comes from.
 */
public interface ResultTarget {
}
