package bb

import android.content.ComponentName
import android.content.pm.ResolveInfo

object k_2 {
    /**
     * The component of the first resolved service, or null where none resolved.
     */
    @JvmStatic
    fun e(list: List<ResolveInfo>?): ComponentName? {
        val service = list?.firstOrNull()?.serviceInfo ?: return null
        return ComponentName(service.packageName, service.name)
    }
}
