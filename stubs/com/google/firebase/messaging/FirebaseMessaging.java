/*
 * Stand-in for Firebase Messaging's FirebaseMessaging, with only the members that the token save in
 * GetRestoreCredential.f_2 reads, under the names that the app's code gives them: the app (a), its
 * context (b), the app version (h), the token store (d) and the token keys' prefix (e).
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.pm.PackageManager;

import ee.forgr.capacitor_updater.r0_2;

import w7.FirebaseApp;

public class FirebaseMessaging {
    private static r0_2 store;

    public final FirebaseApp a;
    public final Context b;
    public final Metadata h;

    /**
     * Unlike Firebase, whose instance comes from FirebaseMessaging.getInstance, this one is built
     * directly from the app and context it is given.
     */
    public FirebaseMessaging(FirebaseApp app, Context context) {
        this.a = app;
        this.b = context;
        this.h = new Metadata(context);
    }

    /**
     * The token store (r0_2 kind 1), on the "com.google.android.gms.appid" preferences; one for the
     * process.
     */
    public static synchronized r0_2 d(Context context) {
        if (store == null) {
            store = new r0_2(1, context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE));
        }
        return store;
    }

    /**
     * The default app's token keys have no prefix; another app's begin with its name.
     */
    public String e() {
        return "[DEFAULT]".equals(a.b) ? "" : a.b;
    }

    /**
     * The app's version, that a saved token is stamped with: its version code, or null when the
     * package is not found.
     */
    public static final class Metadata {
        private final Context context;

        Metadata(Context context) {
            this.context = context;
        }

        @SuppressWarnings("deprecation")
        public String c() {
            try {
                return Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }
}
