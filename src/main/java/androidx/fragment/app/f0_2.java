package androidx.fragment.app;

import android.net.Uri;

import filesystem.MissingFileException;
import filesystem.NoAccessException;

import java.io.FileNotFoundException;

import kotlin.coroutines.Continuation;

/**
 * The file library's content-uri helper. Its suspend operations x, B, E and y, each resumed
 * through its own continuation, are not in the repository.
 */
public final class f0_2 {
    /** The failure of reading the uri, in the file operations' terms. */
    public static Throwable D(Throwable error, Uri uri) {
        if (error instanceof FileNotFoundException) {
            return new MissingFileException(uri.toString());
        }
        if (error instanceof SecurityException) {
            return new NoAccessException();
        }
        return error;
    }

    public Object x(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    public Object B(Object first, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    public Object E(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException();
    }

    public Object y(Object first, Continuation continuation) {
        throw new UnsupportedOperationException();
    }
}
