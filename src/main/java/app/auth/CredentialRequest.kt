/*
 * A pending credential request that callers end by passing the failure to fail.
 */
package app.auth

/** A credential request, which ends with the failure given. */
interface CredentialRequest {
    fun fail(e: Exception)
}
