/* Stand-in for Play Core's AppUpdateOptions: the options that an update flow is asked with. */
package com.google.android.play.core.appupdate;

public class AppUpdateOptions {
    /**
     * Ignores the update type, which the real builder keeps.
     */
    public static Builder newBuilder(int appUpdateType) {
        return new Builder();
    }

    public static final class Builder {
        public AppUpdateOptions build() {
            return new AppUpdateOptions();
        }
    }
}
