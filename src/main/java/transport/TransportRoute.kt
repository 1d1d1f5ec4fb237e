package transport

/** The transport context: backend, extras and priority. */
typealias TransportRoute = i5.i_2
