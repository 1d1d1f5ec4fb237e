package app.push

/**
 * A certificate read from a package's signature.
 */
class RawCertificateData(bytes: ByteArray) : CertificateData(bytes)
