/*
 * Stateless helpers that expose platform and library calls as static, null-tolerant methods
 * callable from Java.
 */
package bb

import android.content.ComponentName
import android.content.Context
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.media3.extractor.ts.TsUtil

/**
 * Static helpers: the component of a resolved service ([e]), reading an MPEG-TS packet's clock
 * reference ([m]) and loading a drawable resource ([i]).
 */
object k_2 {
    /**
     * The component of the first resolved service, or null where none resolved.
     */
    @JvmStatic
    fun e(list: List<ResolveInfo>?): ComponentName? {
        // A null or empty list, or a first entry without service info, yields null; later entries
        // are never examined.
        val service = list?.firstOrNull()?.serviceInfo ?: return null
        return ComponentName(service.packageName, service.name)
    }

    /**
     * The program clock reference of the packet at [startOfPacket] when it belongs to [pcrPid],
     * else unset.
     */
    @JvmStatic
    fun m(packetBuffer: n1.w_2, startOfPacket: Int, pcrPid: Int): Long =
        TsUtil.readPcrFromPacket(packetBuffer.array, startOfPacket, pcrPid)

    /**
     * AppCompatResources also resolves vector and themed drawables on older API levels.
     */
    @JvmStatic
    fun i(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
