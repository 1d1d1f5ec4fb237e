/*
 * Stand-in for Play Core's AppUpdateManager, answering as a store that has nothing for this app:
 * the update info says no update, and an update flow cannot start.
 */
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(), null);
    }

    public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        return new Task<>(null, new Exception("No update for this app"));
    }
}
