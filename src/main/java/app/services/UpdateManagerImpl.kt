/*
 * Adapts internal reactive Tasks to RuStore Tasks: each method builds a source, subscribes
 * handlers that set the store task's result or error, and returns that store task.
 */
package app.services

import android.content.Context
import android.content.Intent
import bridge.TaskSubscriber
import reactive.Task
import ru.rustore.sdk.appupdate.manager.RuStoreAppUpdateManager
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.core.tasks.Task as StoreTask

/**
 * The RuStore update manager: update infos come from the repository, and an update flow runs as
 * FlexibleUpdateLambda for the immediate (1) or flexible type.
 */
class UpdateManagerImpl(
    val context: Context,
    val repository: AppUpdateInfoRepository
) : RuStoreAppUpdateManager {

    override fun getAppUpdateInfo(): StoreTask<AppUpdateInfo> {
        val task = StoreTask<AppUpdateInfo>()
        TaskSubscriber.subscribe(Task(repository::getAppUpdateInfo), { task.setResult(it as AppUpdateInfo) }, { task.setError(it as Throwable) })
        return task
    }

    override fun startUpdateFlow(info: AppUpdateInfo, options: AppUpdateOptions): StoreTask<Int> {
        // 2 means an update is available; an info starts one flow at most.
        val source = when {
            // The checks run in order, so an info without availability 2 takes this branch even
            // when it was already used.
            info.updateAvailability != 2 -> Task(ConstantEmitterLambda(1, 6))
            repository.isUsed(info) -> Task(ConstantEmitterLambda(1, 7))
            else -> Task(FlexibleUpdateLambda(this, info, if (options.appUpdateType == 1) 1 else 0))
        }
        val task = StoreTask<Int>()
        TaskSubscriber.subscribe(source, { task.setResult(it as Int) }, { task.setError(it as Throwable) })
        return task
    }

    /**
     * An intent for the store's activity, or null where no activity answers it.
     */
    fun createIntent(action: String, fillExtras: UpdateEventLambda?): Intent? {
        val intent = Intent(action)
        // No matching activity means starting the intent would throw ActivityNotFoundException, so
        // null is returned instead.
        if (context.packageManager.queryIntentActivities(intent, 0).isEmpty()) {
            return null
        }
        // Extras are filled only for an intent that will be returned; a null fillExtras leaves the
        // intent bare.
        fillExtras?.invoke(intent)
        return intent
    }
}
