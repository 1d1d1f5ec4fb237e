/* Stand-in for Play Core's UpdateAvailability constants. */
package com.google.android.play.core.install.model;

public final class UpdateAvailability {
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
