/*
 * Keeps the user's theme choice in private SharedPreferences and paints the WebView background to
 * match. set checks the mode and hands the rest to applyTheme on the UI thread. applyTheme writes
 * only the keys that changed, then recomputes the color through background. background reads the
 * stored settings, the system night flag and the current hour, and passes them to color. color
 * maps each fixed mode to a fixed ARGB value and decides day or night for auto.
 */
package tech.elvedor.mybaby;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Stores the chosen app theme and applies its resolved background color to the
 * WebView from the native side.
 */
@CapacitorPlugin(name = "AppTheme")
public class AppThemePlugin extends Plugin {

    private static final String PREFS = "mybaby.appearance";

    /**
     * Uses the same defaults (auto, hours, 21, 6) that applyTheme restores by removing keys, so a
     * missing key and a default value give the same color.
     */
    public static int background(Context ctx) {
        SharedPreferences p = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String mode = p.getString("mode", "auto");
        String autoBy = p.getString("autoBy", "hours");
        int nightFrom = p.getInt("nightFrom", 21);
        int nightTo = p.getInt("nightTo", 6);
        boolean darkSystem = (ctx.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        int nowHour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        return color(mode, nowHour, autoBy, darkSystem, nightFrom, nightTo);
    }

    /**
     * Assumes hour-based auto with a 21–6 night and a light system. For the four fixed modes these
     * extra values are never read.
     */
    public static int color(String mode, int hour) {
        return color(mode, hour, "hours", false, 21, 6);
    }

    public static int color(String mode, int hour, String autoBy, boolean darkSystem,
                     int nightFrom, int nightTo) {
        if ("rose".equals(mode)) {
            return 0xFFFFF0F4;
        }
        if ("lavender".equals(mode)) {
            return 0xFFF1EDFB;
        }
        if ("light".equals(mode)) {
            return 0xFFFFF7F1;
        }
        if ("dark".equals(mode)) {
            return 0xFF17131C;
        }
        // Only auto mode, or any unrecognised mode, gets this far.
        boolean night;
        if ("system".equals(autoBy)) {
            night = darkSystem;
        } else if (nightFrom == nightTo) {
            night = false;
        } else if (nightFrom > nightTo) {
            night = hour >= nightFrom || hour < nightTo;
        } else {
            // This window lies within one day. With 1–5, hour 3 is night and hour 5 is not,
            // because the end hour is exclusive.
            night = hour >= nightFrom && hour < nightTo;
        }
        return night ? 0xFF17131C : 0xFFFFF7F1;
    }

    @PluginMethod
    public void set(PluginCall call) {
        String mode = call.getString("mode", "");
        // Only these five modes are accepted, and "system" is not one of them. It is valid only as
        // an autoBy value.
        if (!mode.equals("auto") && !mode.equals("light") && !mode.equals("dark")
                && !mode.equals("rose") && !mode.equals("lavender")) {
            call.reject("Invalid theme", null, null, null);
            return;
        }
        // Absent values stay null here. applyTheme turns them into the defaults.
        String autoBy = call.getString("autoBy", null);
        Integer nightFrom = call.getInt("nightFrom", null);
        Integer nightTo = call.getInt("nightTo", null);
        // The preference writes and the WebView color change both run on the UI thread, since the
        // WebView must be touched there.
        getActivity().runOnUiThread(() -> applyTheme(mode, autoBy, nightFrom, nightTo, call));
    }

    private void applyTheme(String mode, String autoBy, Integer nightFrom, Integer nightTo,
                            PluginCall call) {
        Context ctx = getContext();
        SharedPreferences p = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor e = p.edit();
        boolean changed = false;
        if (!mode.equals(p.getString("mode", "auto"))) {
            e.putString("mode", mode);
            changed = true;
        }
        // autoBy and the night hours are updated only for auto. Choosing a fixed mode keeps the
        // earlier auto settings for later.
        if ("auto".equals(mode)) {
            // Anything other than "system", null included, counts as hours. Hours is stored by
            // removing the key, so it falls back to its default.
            String normalizedAutoBy = "system".equals(autoBy) ? "system" : "hours";
            if (!normalizedAutoBy.equals(p.getString("autoBy", "hours"))) {
                if ("system".equals(normalizedAutoBy)) {
                    e.putString("autoBy", "system");
                } else {
                    e.remove("autoBy");
                }
                changed = true;
            }
            // Both hours must be within 0–23 and different from each other. For example, 22/22 or
            // 5/24 fall back to 21/6.
            boolean validHours = nightFrom != null
                    && nightTo != null
                    && nightFrom >= 0
                    && nightFrom <= 23
                    && nightTo >= 0
                    && nightTo <= 23
                    && !nightFrom.equals(nightTo);
            int normalizedNightFrom = validHours ? nightFrom : 21;
            int normalizedNightTo = validHours ? nightTo : 6;
            if (normalizedNightFrom != p.getInt("nightFrom", 21)
                    || normalizedNightTo != p.getInt("nightTo", 6)) {
                if (validHours) {
                    e.putInt("nightFrom", normalizedNightFrom);
                    e.putInt("nightTo", normalizedNightTo);
                } else {
                    e.remove("nightFrom");
                    e.remove("nightTo");
                }
                changed = true;
            }
        }
        // apply updates the in-memory preferences at once and saves to disk later, so background()
        // below already sees the new values.
        if (changed) {
            e.apply();
        }
        getBridge().getWebView().setBackgroundColor(background(getContext()));
        call.resolve();
    }
}
