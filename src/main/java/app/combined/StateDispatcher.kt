/*
 * Fans each install state out to every listener in collection order and ignores their results; a
 * listener that throws stops the rest.
 */
package app.combined

import ru.rustore.sdk.appupdate.model.InstallState

/**
 * Hands each new install state to the listeners.
 */
class StateDispatcher(val listeners: Collection<(InstallState) -> Any?>) {
    fun dispatch(state: InstallState) {
        for (listener in listeners) {
            listener(state)
        }
    }
}
