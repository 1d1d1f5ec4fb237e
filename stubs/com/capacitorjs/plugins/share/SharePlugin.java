/*
 * Stand-in for Capacitor's Share plugin (@capacitor/share, which no registry here serves and which
 * MainActivity does not register), with only the members that the app's code calls: a plugin that
 * has no share in progress, so no share result is reported.
 */
package com.capacitorjs.plugins.share;

import android.content.ComponentName;
import android.content.Intent;

import com.getcapacitor.Plugin;

public class SharePlugin extends Plugin {
    /** The nonce of the share in progress: none. */
    public static String c(SharePlugin plugin) {
        return null;
    }

    /** The component chosen for the share, as older releases report it: none. */
    public static ComponentName f(SharePlugin plugin, Intent intent) {
        return null;
    }

    /** Keeps the component chosen for the share in progress. */
    public static void d(SharePlugin plugin, ComponentName component) {
    }

    /** Reports the share in progress. */
    public static void e(SharePlugin plugin) {
    }
}
