/*
 * Backend contract: decorate maps an optional payload to an optional payload.
 */
package backends

import transport.TransportPayload

/** A transport backend: it decorates each event before the event is stored. */
interface DefaultBackend {
    fun decorate(payload: TransportPayload?): TransportPayload?
}
