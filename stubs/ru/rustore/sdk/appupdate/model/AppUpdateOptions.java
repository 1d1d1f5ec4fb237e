/* Stand-in for the RuStore SDK's AppUpdateOptions: the options that an update flow is asked with. */
package ru.rustore.sdk.appupdate.model;

public class AppUpdateOptions {
    public static final class Builder {
        public Builder appUpdateType(int appUpdateType) {
            return this;
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions();
        }
    }
}
