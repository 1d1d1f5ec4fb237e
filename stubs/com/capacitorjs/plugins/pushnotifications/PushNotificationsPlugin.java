// Stand-in for the Push Notifications plugin of Capacitor (@capacitor/push-notifications), which
// MainActivity does not register: only the member that the app's code calls.
package com.capacitorjs.plugins.pushnotifications;

import android.net.Uri;

import com.getcapacitor.Plugin;

import messaging.PushMessage;

public class PushNotificationsPlugin extends Plugin {
    /**
     * Shows a received message's notification; the plugin is not loaded, so nothing is shown.
     */
    public static void e(PushNotificationsPlugin plugin, PushMessage message, Uri image) {
    }
}
