/*
 * Stand-in for the RuStore SDK's analytics sender (under the name that the app's code gives it):
 * with no RuStore app on the device, an event goes nowhere.
 */
package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class EventSender {
    fun send(event: Event): Flow<Unit> {
        return emptyFlow()
    }
}
