/*
 * Wraps a platform InputContentInfo built at construction; a null content URI or description
 * throws NullPointerException there, while the link URI may be null.
 */
package k0

import android.content.ClipDescription
import android.net.Uri
import android.view.inputmethod.InputContentInfo

/**
 * InputContentInfoCompat for Android 7.1 and up, over the platform's InputContentInfo.
 */
class InputContentInfoApi25Impl(contentUri: Uri?, description: ClipDescription?, linkUri: Uri?) {
    @JvmField
    val a = InputContentInfo(contentUri!!, description!!, linkUri)
}
