/*
 * Stand-in for the RuStore SDK's AppUpdateInfo, as a store with no update for this app reports it.
 * Its factory gives each info the tracker that records its use.
 */
package ru.rustore.sdk.appupdate.model;

import app.services.InfoUsageTracker;

public class AppUpdateInfo {
    private final InfoUsageTracker usageTracker;

    private AppUpdateInfo(InfoUsageTracker usageTracker) {
        this.usageTracker = usageTracker;
    }

    /** 1: no update is available. */
    public int getUpdateAvailability() {
        return 1;
    }

    public long getAppId() {
        return 0;
    }

    public String getPackageName() {
        return "";
    }

    public String getAppName() {
        return "";
    }

    public String getIconUrl() {
        return "";
    }

    public long getFileSize() {
        return 0;
    }

    public String getAvailableVersionName() {
        return "";
    }

    public long getAvailableVersionCode() {
        return 0;
    }

    public String getWhatsNew() {
        return "";
    }

    public String getUpdatedAt() {
        return "";
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }

    public void markIsUsed() {
        usageTracker.markUsed(this);
    }

    public static final class Factory {
        private final InfoUsageTracker usageTracker;

        public Factory(InfoUsageTracker usageTracker) {
            this.usageTracker = usageTracker;
        }

        public AppUpdateInfo create() {
            return new AppUpdateInfo(usageTracker);
        }
    }
}
