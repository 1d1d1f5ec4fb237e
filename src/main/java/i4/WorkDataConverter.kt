/*
 * Forwards serialized bytes to WorkManager's Data.fromByteArray to rebuild a Data object.
 */
package i4

import androidx.work.Data

object WorkDataConverter {
    @JvmStatic
    fun fromByteArray(bytes: ByteArray): Data = Data.fromByteArray(bytes)
}
