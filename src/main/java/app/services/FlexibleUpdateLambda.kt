/*
 * Builds the emitter bodies that start an update flow for an UpdateManagerImpl and one
 * AppUpdateInfo. Cases 0 and 1 launch an activity for the flexible or force update and report its
 * outcome through an ActivityResultHandler. Case 2 builds an UpdateServiceConnection instead. The
 * default case wraps case 0 in a Task. In cases 0 and 1, any exception thrown while launching is
 * sent to the emitter instead of leaving invoke.
 */
package app.services

import oa.ActivityStarter
import reactive.Emitter
import reactive.Task
import ru.rustore.sdk.appupdate.errors.RuStoreInstallException
import ru.rustore.sdk.appupdate.model.AppUpdateInfo

class FlexibleUpdateLambda(
    val owner: UpdateManagerImpl,
    val updateInfo: AppUpdateInfo,
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val emitter = arg as Emitter<*>
                runCatching {
                    // The UpdateEventLambda carries updateInfo as its payload; when given an
                    // Intent, it copies the update fields into that intent's extras.
                    val intent = owner.createIntent(
                        "ru.vk.store.FlexibleAppUpdate",
                        UpdateEventLambda(0, owner, updateInfo)
                    )
                    // A null intent ends the flow with RuStoreInstallException(2). The info is
                    // marked used only after the activity has started, so a failed launch leaves
                    // it unmarked.
                    if (intent != null) {
                        ActivityStarter.start(owner.context, intent, ActivityResultHandler(emitter, 0))
                        updateInfo.markIsUsed()
                    } else {
                        emitter.onError(RuStoreInstallException(2))
                    }
                }.exceptionOrNull()?.let {
                    emitter.onError(it)
                }
                Unit
            }
            1 -> {
                val emitter = arg as Emitter<*>
                runCatching {
                    val intent = owner.createIntent("ru.vk.store.AnyAppForceUpdateActivity", null)
                    if (intent != null) {
                        ActivityStarter.start(owner.context, intent, ActivityResultHandler(emitter, 1))
                        updateInfo.markIsUsed()
                    } else {
                        emitter.onError(RuStoreInstallException(2))
                    }
                }.exceptionOrNull()?.let {
                    emitter.onError(it)
                }
                Unit
            }
            2 -> {
                val emitter = arg as Emitter<*>
                // Unlike cases 0 and 1, the info is marked used before the connection is built,
                // and the connection object itself is the result.
                updateInfo.markIsUsed()
                val context = owner.context
                val packageName = context.packageName
                val resultCallback = ResultCallback(emitter, 0)
                val errorCallback = EmitterCallback(emitter, 2)
                UpdateServiceConnection(context, packageName, resultCallback, errorCallback, 0)
            }
            else -> {
                // The argument must be Unit; case 0 is handed to a new Task instead of being
                // invoked here.
                arg as Unit
                Task(FlexibleUpdateLambda(owner, updateInfo, 0))
            }
        }
}
