package transport

/** A transport event. */
typealias TransportPayload = i5.h_2
