package a8;

import ee.forgr.capacitor_updater.j1_2;

/**
 * Logging helper of the updater.
 */
public final class l_2 {
    /**
     * Appends the exception's message to the text and logs it as an error.
     */
    public static void s(Exception e, StringBuilder message, j1_2 logger) {
        message.append(e.getMessage());
        logger.e(message.toString());
    }
}
