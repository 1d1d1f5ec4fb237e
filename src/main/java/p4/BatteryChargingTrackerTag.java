/*
 * Holds a prefixed WorkManager log tag for battery-charging tracking, built once when the class
 * loads.
 */
package p4;

import androidx.work.Logger;

/** WorkManager's battery charging tracker, as its log tag. */
public final class BatteryChargingTrackerTag {
    public static final String a = Logger.tagWithPrefix("BatteryChrgTracker");
}
