package p4;

import androidx.work.Logger;

/** WorkManager's storage not low tracker, as its log tag. */
public final class i_2 {
    public static final String a = Logger.tagWithPrefix("StorageNotLowTracker");
}
