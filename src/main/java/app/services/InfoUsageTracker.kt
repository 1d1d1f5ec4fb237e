/*
 * Remembers which update infos were marked used, compared by equality.
 */
package app.services

import java.util.Collections
import java.util.WeakHashMap
import ru.rustore.sdk.appupdate.model.AppUpdateInfo

/**
 * Which update infos have started an update flow.
 */
class InfoUsageTracker {
    /**
     * Weak keys let an info be collected once it is unreachable elsewhere; the synchronized
     * wrapper allows adds and checks from different threads.
     */
    val used: MutableSet<AppUpdateInfo> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun markUsed(info: AppUpdateInfo) {
        used.add(info)
    }

    fun isUsed(info: AppUpdateInfo): Boolean = used.contains(info)
}
