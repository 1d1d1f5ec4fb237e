/*
 * Turns files into the maps that the file operations return, and resolves paths inside a storage
 * location.
 */
package app.entries;

import android.net.Uri;

import app.storage.model.StorageLocation;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Files as the file operations return them.
 */
public final class FileEntries {
    /** A file's name, type, size, modification time and uri. */
    public static Object entryOf(File file) {
        // LinkedHashMap keeps the keys in insertion order; a missing file gives a size and mtime
        // of 0.
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("name", file.getName());
        entry.put("type", file.isDirectory() ? "directory" : "file");
        entry.put("size", file.length());
        entry.put("mtime", file.lastModified());
        entry.put("uri", Uri.fromFile(file).toString());
        return entry;
    }

    /** The path within the location, as a uri when asUri is set and as a file otherwise. */
    public static Object resolve(String path, StorageLocation location, boolean asUri) {
        File file = new File(location.directory, path);
        return asUri ? Uri.fromFile(file) : file;
    }
}
