/*
 * Certificate bytes with value equality, so two instances with equal contents match in sets and
 * maps.
 */
package app.push

/**
 * A signing certificate, compared byte for byte.
 */
open class CertificateData(@JvmField val bytes: ByteArray) {
    override fun equals(other: Any?): Boolean {
        return other is CertificateData && bytes.contentEquals(other.bytes)
    }

    override fun hashCode(): Int {
        return bytes.contentHashCode()
    }
}
