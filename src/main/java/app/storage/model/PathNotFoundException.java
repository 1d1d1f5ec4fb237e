/*
 * Missing-path error that carries the path through its superclass and the cause through initCause.
 */
package app.storage.model;

import filesystem.MissingFileException;

/**
 * A path that does not exist, with the failure that showed it, if any.
 */
public final class PathNotFoundException extends MissingFileException {
    public PathNotFoundException(String path, Throwable cause) {
        super(path);
        initCause(cause);
    }
}
