/* Stand-in for the RuStore SDK's AppUpdateInfo, as a store with no update for this app reports it. */
package ru.rustore.sdk.appupdate.model;

public class AppUpdateInfo {
    /** 1: no update is available. */
    public int getUpdateAvailability() {
        return 1;
    }

    public long getAvailableVersionCode() {
        return 0;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
