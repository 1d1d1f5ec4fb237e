/*
 * Stand-in for Capgo's live-update plugin (@capgo/capacitor-updater, which no registry here serves),
 * with only the members that the app's code calls: an updater that has no bundles, so each of its
 * methods rejects the call.
 */
package ee.forgr.capacitor_updater;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;

public class CapacitorUpdaterPlugin extends Plugin {
    public static void a0(CapacitorUpdaterPlugin plugin, String value, PluginCall call, Boolean flag) {
        call.reject("No update bundles");
    }

    public static void z(CapacitorUpdaterPlugin plugin, PluginCall call, String first, String second) {
        call.reject("No update bundles");
    }

    public static void E(CapacitorUpdaterPlugin plugin, PluginCall call, String value, JSObject data) {
        call.reject("No update bundles");
    }

    /** Takes an install state of a Play update: there is none for an updater without bundles. */
    public static void t(CapacitorUpdaterPlugin plugin, com.google.android.play.core.install.InstallState state) {
    }

    /** There is no preview session to leave. */
    public boolean leavePreviewSessionFromShakeMenu() {
        return false;
    }

    /** There is no preview session to reload. */
    public boolean reloadPreviewSessionFromShakeMenu() {
        return false;
    }
}
