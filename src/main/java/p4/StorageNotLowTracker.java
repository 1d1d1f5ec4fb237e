/*
 * Provides a log tag, built once through WorkManager's Logger with its prefix.
 */
package p4;

import androidx.work.Logger;

/** WorkManager's storage not low tracker, as its log tag. */
public final class StorageNotLowTracker {
    public static final String a = Logger.tagWithPrefix("StorageNotLowTracker");
}
