/*
 * Queues plain or encrypted buffers by codec index, each with a timestamp and flags, and also
 * covers start, flush, shutdown and waiting for queued input to finish.
 */
package media

import android.os.Bundle
import crypto.CryptoData

/**
 * Queues input buffers to a codec.
 */
interface InputBufferQueue {
    fun setParameters(bundle: Bundle)

    fun queueInputBuffer(index: Int, size: Int, timeUs: Long, flags: Int)

    fun queueSecureInputBuffer(index: Int, data: CryptoData, timeUs: Long, flags: Int)

    fun flush()

    fun start()

    fun shutdown()

    fun waitUntilQueueingComplete()
}
