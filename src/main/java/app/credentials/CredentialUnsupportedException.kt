package app.credentials

/** Credential Manager's failure on a device that does not support it. */
typealias CredentialUnsupportedException = androidx.credentials.exceptions.GetCredentialUnsupportedException
