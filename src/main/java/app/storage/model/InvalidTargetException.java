package app.storage.model;

import filesystem.SourceDestException;

/**
 * A copy between a file and a directory.
 */
public final class InvalidTargetException extends SourceDestException {
}
