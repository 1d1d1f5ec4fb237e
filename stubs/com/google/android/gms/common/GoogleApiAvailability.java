/*
 * Stand-in for Play services' availability check, answering as a device without Play services.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    /** The Play services client version that an availability check asks for. */
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 1;

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** The availability of Play services for the client version asked: 1, service missing. */
    public int isGooglePlayServicesAvailable(Context context, int version) {
        // Fixed for any device, unlike the real check of installed Play services.
        return 1;
    }
}
