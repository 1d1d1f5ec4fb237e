/*
 * Stand-in for Capacitor core's SystemBars plugin (com.capacitorjs:core, which no registry here
 * serves), with only the member that the app's code calls.
 */
package com.getcapacitor.plugin;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

public class SystemBars extends Plugin {
    /**
     * Sets the style ("LIGHT": dark content for light backgrounds, "DARK": light content for dark
     * ones) of the bar named ("StatusBar", "NavigationBar", or both when empty) and resolves the call.
     */
    public static void e(SystemBars plugin, String style, String bar, PluginCall call) {
        Window window = plugin.getActivity().getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        boolean lightBackground = "LIGHT".equals(style);
        if (bar == null || bar.isEmpty() || "StatusBar".equals(bar)) {
            controller.setAppearanceLightStatusBars(lightBackground);
        }
        if (bar == null || bar.isEmpty() || "NavigationBar".equals(bar)) {
            controller.setAppearanceLightNavigationBars(lightBackground);
        }
        call.resolve();
    }
}
