package n1

import android.net.Uri

/** A bitmap loader: [D] loads from a uri, [r] from media metadata (null if it has none), [x] decodes bytes. */
interface d_2 {
    fun D(uri: Uri): u7.a0_2

    fun r(request: k1.p0_2): u7.a0_2?

    fun x(bArr: ByteArray): u7.a0_2
}
