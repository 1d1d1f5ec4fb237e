/*
 * Carries storage failures as numeric codes and turns any exception into a short error name plus a
 * JSObject of details. describeError checks StorageException codes first, then specific SQLite,
 * keystore and I/O types, and falls back to STORAGE. toErrorInfo records the class name, the
 * caller's phase and, when the message holds one, a SQLite result code.
 */
package tech.elvedor.mybaby;

import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteReadOnlyDatabaseException;
import android.database.sqlite.SQLiteTableLockedException;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.UserNotAuthenticatedException;

import com.getcapacitor.JSObject;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StorageException extends Exception {
    static final int KEY_MISSING = 1;
    static final int DIARY_MISSING = 2;
    static final int VERSION = 3;
    static final int SCHEMA = 4;
    static final int CORRUPT = 5;
    static final int STALE = 6;

    /**
     * Matches the first "(code N" in a SQLite message with one to six digits, so the parsed number
     * always fits in an int.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile("\\(code (\\d{1,6})");

    public final int code;

    /**
     * The message is fixed, so the code is the only detail a caller can read.
     */
    public StorageException(int code) {
        super("Diary storage could not complete the operation");
        this.code = code;
    }

    public static String describeError(Exception exception) {
        if (exception instanceof StorageException) {
            switch (((StorageException) exception).code) {
                case KEY_MISSING:
                    return "KEY_MISSING";
                case DIARY_MISSING:
                    return "DIARY_MISSING";
                case VERSION:
                    return "VERSION";
                case SCHEMA:
                    return "SCHEMA";
                case CORRUPT:
                    return "CORRUPT";
                case STALE:
                    return "STALE";
                default:
                    throw null;
            }
        }
        // Order matters: the specific SQLiteException subclasses must be tested before the generic
        // SQLiteException check below, or they would all map to DATABASE.
        if (exception instanceof SQLiteDatabaseCorruptException) {
            return "CORRUPT";
        }
        if (exception instanceof SQLiteFullException) {
            return "DISK_FULL";
        }
        if (exception instanceof SQLiteReadOnlyDatabaseException) {
            return "READ_ONLY";
        }
        if (
                exception instanceof SQLiteDatabaseLockedException ||
                        exception instanceof SQLiteTableLockedException
        ) {
            return "DATABASE_BUSY";
        }
        if (exception instanceof SQLiteCantOpenDatabaseException) {
            return "DATABASE_OPEN";
        }
        if (exception instanceof SQLiteDiskIOException) {
            return "DATABASE_IO";
        }
        if (exception instanceof SQLiteBlobTooBigException) {
            return "DATABASE_ROW_SIZE";
        }
        if (exception instanceof SQLiteException) {
            return "DATABASE";
        }
        // Both keystore exceptions extend GeneralSecurityException through InvalidKeyException, so
        // they are tested before the CRYPTO case; an invalidated key reads as KEY_MISSING.
        if (exception instanceof KeyPermanentlyInvalidatedException) {
            return "KEY_MISSING";
        }
        if (exception instanceof UserNotAuthenticatedException) {
            return "LOCKED";
        }
        if (exception instanceof GeneralSecurityException) {
            return "CRYPTO";
        }
        if (exception instanceof IOException) {
            return "IO";
        }
        return "STORAGE";
    }

    /**
     * Builds only the diagnostic fields; the error name from describeError is not added here.
     */
    public static JSObject toErrorInfo(String phase, Exception exception) {
        JSObject error = new JSObject();
        error.put("exception", exception.getClass().getSimpleName());
        error.put("phase", phase);
        if (exception instanceof SQLiteException && exception.getMessage() != null) {
            Matcher matcher = CODE_PATTERN.matcher(exception.getMessage());
            // For a message containing "(code 10", the group is "10" and sqlite is set to 10;
            // without a match, no sqlite field is added.
            if (matcher.find()) {
                error.put("sqlite", Integer.parseInt(matcher.group(1)));
            }
        }
        return error;
    }
}
