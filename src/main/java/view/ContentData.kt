/*
 * Callers read an insertion through these getters, and getWrapped returns the same insertion as
 * the platform's ContentInfo.
 */
package view

import android.content.ClipData
import android.view.ContentInfo

/**
 * A content insertion: its clip, flags and source, and the platform's own form of it.
 */
interface ContentData {
    fun getFlags(): Int

    fun getClip(): ClipData

    fun getSource(): Int

    fun getWrapped(): ContentInfo
}
