/*
 * Exposes a connection's possibly null TLS session and the certificates that session reports.
 */
package app.http

import java.security.cert.Certificate

/** A TLS connection: its session, once the handshake is done. */
interface SecureConnection {
    val session: Session?

    interface Session {
        fun certificates(): Iterable<Certificate>
    }
}
