package i4

import androidx.work.Data

object WorkDataConverter {
    @JvmStatic
    fun a(bytes: ByteArray): Data = Data.fromByteArray(bytes)
}
