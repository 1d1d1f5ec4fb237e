/*
 * Builds a new UpdateManagerImpl for the given context on each invoke. One InfoUsageTracker is
 * shared by the AppUpdateInfo.Factory and the repository, so both work from the same usage state.
 */
package app.services

import android.content.Context
import ru.rustore.sdk.appupdate.model.AppUpdateInfo

class UpdateManagerFactory(val context: Context) : () -> Any? {
    override fun invoke(): Any? {
        val usageTracker = InfoUsageTracker()
        val repository = AppUpdateInfoRepository(AppUpdateInfo.Factory(usageTracker), usageTracker)
        return UpdateManagerImpl(context, repository)
    }
}
