/*
 * Holds a lock object, a nullable last state that starts as null, and the dispatcher it was built
 * with.
 */
package app.services

import app.combined.StateDispatcher
import ru.rustore.sdk.appupdate.model.InstallState

/**
 * The last install state seen, guarded by lock, and the dispatcher that is told of each change.
 */
class InstallStateCache(val dispatcher: StateDispatcher) {
    val lock = Any()
    var state: InstallState? = null
}
