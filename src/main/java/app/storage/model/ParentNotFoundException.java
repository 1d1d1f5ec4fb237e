package app.storage.model;

/**
 * A target whose parent directory does not exist.
 */
public final class ParentNotFoundException extends Exception {
}
