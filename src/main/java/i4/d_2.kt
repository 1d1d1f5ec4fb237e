package i4

import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.NetworkType

/**
 * A work spec's constraints, with the network request that it asks for.
 */
class d_2(
    @JvmField val requiredNetworkRequest: NetworkRequest?,
    @JvmField val requiredNetworkType: NetworkType,
    @JvmField val requiresCharging: Boolean,
    @JvmField val requiresDeviceIdle: Boolean,
    @JvmField val requiresBatteryNotLow: Boolean,
    @JvmField val requiresStorageNotLow: Boolean,
    @JvmField val contentTriggerUpdateDelayMillis: Long,
    @JvmField val contentTriggerMaxDelayMillis: Long,
    @JvmField val contentUriTriggers: Set<Constraints.ContentUriTrigger>
)
