/*
 * Copy failure whose constructor records the given cause through initCause.
 */
package app.storage.model;

import filesystem.CopyException;

/**
 * A copy that did not complete, with its cause, if any.
 */
public final class CopyFailedException extends CopyException {
    public CopyFailedException(Throwable cause) {
        initCause(cause);
    }
}
