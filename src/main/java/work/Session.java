package work;

/**
 * A media3 MediaSession whose notification is updated.
 */
public final class Session {
}
