package work;

/**
 * The work of a controller's command, giving its result.
 */
public interface CommandHandler {
    CommandResult run(ControllerHandle controller, int commandCode);
}
