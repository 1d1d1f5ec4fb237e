/*
 * Static helpers for Java callers: a check that a package is installed, WorkManager's converters
 * for stored ints and bytes, and a reader that rebuilds a NetworkRequest from serialized counts
 * and values.
 */
package f4

import android.content.Context
import android.content.pm.PackageManager
import android.net.NetworkRequest
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkTypeConverters
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

object a_2 {
    /**
     * Whether the package is installed.
     */
    @JvmStatic
    fun n(context: Context, packageName: String): Boolean {
        return try {
            // Flags 0 ask for no extra data; only whether the lookup throws matters.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun m(value: Int): WorkInfo.State = WorkTypeConverters.intToState(value)

    @JvmStatic
    fun j(value: Int): BackoffPolicy = WorkTypeConverters.intToBackoffPolicy(value)

    @JvmStatic
    fun k(value: Int): NetworkType = WorkTypeConverters.intToNetworkType(value)

    @JvmStatic
    fun b(bytes: ByteArray): Set<Constraints.ContentUriTrigger> = WorkTypeConverters.byteArrayToSetOfTriggers(bytes)

    /**
     * The network request stored as its transport types and then its capabilities, each a count
     * and the values; no bytes mean none.
     */
    @JvmStatic
    fun w(bytes: ByteArray): NetworkRequest? {
        // Checked first because ObjectInputStream's constructor reads a stream header and would
        // throw EOFException on empty input.
        if (bytes.isEmpty()) {
            return null
        }
        val builder = NetworkRequest.Builder()
        // For example, counts 1 and 2 mean five ints after the header: a count, one transport, a
        // count and two capabilities; use closes the stream even if a read fails.
        ObjectInputStream(ByteArrayInputStream(bytes)).use { input ->
            repeat(input.readInt()) { builder.addTransportType(input.readInt()) }
            repeat(input.readInt()) { builder.addCapability(input.readInt()) }
        }
        return builder.build()
    }
}
