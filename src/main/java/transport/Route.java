package transport;

/**
 * A transport context, as the upload scheduling names it.
 */
public interface Route {
}
