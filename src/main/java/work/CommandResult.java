package work;

/**
 * media3's SessionResult of a controller's call.
 */
public final class CommandResult {
    public CommandResult(int resultCode) {
    }
}
