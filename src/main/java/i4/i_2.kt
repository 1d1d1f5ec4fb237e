package i4

import androidx.work.Data

object i_2 {
    @JvmStatic
    fun a(bytes: ByteArray): Data = Data.fromByteArray(bytes)
}
