/*
 * Holds only a prefixed WorkManager log tag, built once when the class loads.
 */
package p4;

import androidx.work.Logger;

/** WorkManager's battery not low tracker, as its log tag. */
public final class BatteryNotLowTracker {
    public static final String a = Logger.tagWithPrefix("BatteryNotLowTracker");
}
