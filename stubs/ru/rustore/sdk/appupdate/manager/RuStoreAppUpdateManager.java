/*
 * Stand-in for the RuStore SDK's app update manager, answering as a store that has nothing for
 * this app: the update info says no update, and an update flow cannot start.
 */
package ru.rustore.sdk.appupdate.manager;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;
import ru.rustore.sdk.appupdate.model.AppUpdateOptions;
import ru.rustore.sdk.core.tasks.Task;

public class RuStoreAppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(), null);
    }

    public Task<Integer> startUpdateFlow(AppUpdateInfo info, AppUpdateOptions options) {
        return new Task<>(null, new Exception("No update for this app"));
    }
}
