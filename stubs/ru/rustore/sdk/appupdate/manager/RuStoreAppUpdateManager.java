/*
 * Stand-in for the RuStore SDK's app update manager interface, which app.services.UpdateManagerImpl
 * implements.
 */
package ru.rustore.sdk.appupdate.manager;

import ru.rustore.sdk.appupdate.model.AppUpdateInfo;
import ru.rustore.sdk.appupdate.model.AppUpdateOptions;
import ru.rustore.sdk.core.tasks.Task;

public interface RuStoreAppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();

    Task<Integer> startUpdateFlow(AppUpdateInfo info, AppUpdateOptions options);
}
