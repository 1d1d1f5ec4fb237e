/*
 * Directory error for copies whose target is an existing directory.
 */
package app.storage.model;

import filesystem.DirectoryException;

/**
 * A copy onto a directory that already exists.
 */
public final class TargetIsDirectoryException extends DirectoryException {
    public TargetIsDirectoryException(String path) {
    }
}
