/*
 * Stand-in for Play services' known Google signing certificates: this host knows none, so no
 * package passes as signed by Google.
 */
package app.push

object KnownCertificates {
    @JvmField
    val extendedCertificates: List<ByteArray> = emptyList()

    @JvmField
    val releaseCertificates: List<ByteArray> = emptyList()

    @JvmField
    val signatures: Array<CertificateData> = emptyArray()
}
