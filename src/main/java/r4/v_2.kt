package r4

import android.content.ClipDescription
import android.net.Uri

/**
 * InputContentInfoCompat before Android 7.1: the content Uri [i], its description [j] and the
 * link Uri [k].
 */
class v_2(@JvmField val i: Uri?, @JvmField val j: ClipDescription?, @JvmField val k: Uri?, kind: Int)
