/*
 * Holds an event's fields as mutable properties and copies them into a d6.c_2 builder in build;
 * fields never set keep null or 0.
 */
package records

import shared.HttpBody
import transport.Payload
import web.Url

/**
 * An HTTP request (its URL, method, headers, body and tags), or, made from a kind, the builder of
 * a transport event.
 */
class Record {
    var metadata: Map<*, *>? = null
    var eventTime: Long = 0L
    var uptime: Long = 0L
    var name: String? = null
    var payload: Payload? = null
    var code: Int? = null

    constructor(url: Url, method: String?, headers: ga.Headers, body: HttpBody?, tags: Map<*, *>)

    constructor(kind: Int)

    /** The transport event, built by the event builder. */
    @Suppress("UNCHECKED_CAST")
    fun build(): transport.TransportPayload {
        val builder = d6.c_2(2)
        // The cast is unchecked, so a map with other key or value types passes here unnoticed.
        builder.f = metadata as Map<String, String>?
        builder.b = name
        builder.d = eventTime
        builder.e = uptime
        builder.c = payload
        builder.g = code
        return builder.f()
    }
}
