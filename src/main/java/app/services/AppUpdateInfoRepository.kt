/*
 * Delegates to two collaborators: new update infos come from the factory, and the used check goes
 * to the usage tracker.
 */
package app.services

import ru.rustore.sdk.appupdate.model.AppUpdateInfo

/**
 * Makes the update infos that the store gives and knows which of them were used.
 */
class AppUpdateInfoRepository(
    val factory: AppUpdateInfo.Factory,
    val usageTracker: InfoUsageTracker
) {
    fun getAppUpdateInfo(): AppUpdateInfo = factory.create()

    fun isUsed(info: AppUpdateInfo): Boolean = usageTracker.isUsed(info)
}
