/*
 * Builds and logs error messages. message() starts the text, the value and the rest, and
 * logError() then appends the exception's message and logs the result.
 */
package a8;

import ee.forgr.capacitor_updater.Logger;

/**
 * Logging helper of the updater.
 */
public final class UpdaterLogHelper {
    /**
     * A builder of the text, the value and the rest.
     */
    public static StringBuilder message(int value, String text, String rest) {
        return new StringBuilder().append(text).append(value).append(rest);
    }

    /**
     * Appends the exception's message to the text and logs it as an error.
     */
    public static void logError(Exception e, StringBuilder message, Logger logger) {
        // A null exception message appends the text "null".
        message.append(e.getMessage());
        logger.e(message.toString());
    }
}
