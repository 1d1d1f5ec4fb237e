/*
 * Static helpers: t builds a prefixed log tag and j warns under it, q and p wrap an AudioManager
 * lookup and a media type parse, and k reads a file into a string.
 */
package l1;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import androidx.media3.common.audio.AudioManagerCompat;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import ga.MediaType;

/**
 * Logging of the datatransport runtime: tags carry the "TRuntime." prefix. q gives a context's
 * AudioManager, p parses an HTTP media type, k gives a file's whole contents.
 */
public final class h_2 {
    private static final String PREFIX = "TRuntime.";
    /** Longest tag that Log.isLoggable accepts before API 26. */
    private static final int MAX_TAG_LENGTH = 23;

    private h_2() {
    }

    /**
     * Logs the formatted message as a warning, when warnings are on for the tag.
     */
    public static void j(String tag, String format, Object arg) {
        // The isLoggable check and the write use the same tag, possibly shortened.
        String fullTag = t(tag);
        if (Log.isLoggable(fullTag, Log.WARN)) {
            // Formatting happens only inside the check, so a warning that is turned off costs no
            // String.format.
            Log.w(fullTag, String.format(format, arg));
        }
    }

    /**
     * The log tag for a runtime component, cut to 23 characters where the platform requires it.
     */
    public static String t(String tag) {
        String fullTag = PREFIX + tag;
        // A 20-character tag with the 9-character prefix makes 29 characters, cut here to the
        // first 23; API 26 and up keep the whole tag.
        if (Build.VERSION.SDK_INT < 26 && fullTag.length() > MAX_TAG_LENGTH) {
            return fullTag.substring(0, MAX_TAG_LENGTH);
        }
        return fullTag;
    }

    /**
     * The context's AudioManager.
     */
    public static AudioManager q(Context context) {
        return AudioManagerCompat.getAudioManager(context);
    }

    /**
     * The media type written in the text; IllegalArgumentException when it is not one.
     */
    public static MediaType p(String mediaType) {
        return new MediaType(mediaType);
    }

    /**
     * Reads the whole file at the path: as text in the options' charset, or as Base64 without one.
     */
    public static String k(String path, y8.b_2 options) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // try-with-resources closes the stream even when a read throws.
        try (InputStream in = new FileInputStream(path)) {
            byte[] buffer = new byte[8192];
            int count;
            // Copies 8192-byte chunks until read returns -1 at end of file; an empty file yields
            // an empty result.
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
        }
        // When options.a is null, the bytes are Base64-encoded with NO_WRAP, on one line;
        // otherwise they are decoded using the name that options.a.name() gives.
        return options.a == null ? Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP) : bytes.toString(options.a.name());
    }
}
