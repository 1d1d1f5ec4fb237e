/*
 * Immutable holder for the one directory that paths resolve against.
 */
package app.storage.model;

import java.io.File;

/**
 * A location that paths are resolved in: its directory.
 */
public final class StorageLocation {
    public final File directory;

    public StorageLocation(File directory) {
        this.directory = directory;
    }
}
