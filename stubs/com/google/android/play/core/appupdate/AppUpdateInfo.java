/* Stand-in for Play Core's AppUpdateInfo, as a store with no update for this app reports it. */
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** 1: no update is available. */
    public int updateAvailability() {
        return 1;
    }

    public int availableVersionCode() {
        return 0;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return false;
    }
}
