/*
 * Every method returns a Guava ListenableFuture, so callers attach listeners instead of blocking;
 * only the metadata form may return no future at all.
 */
package n1

import android.net.Uri
import androidx.media3.common.MediaMetadata
import com.google.common.util.concurrent.ListenableFuture

/** A bitmap loader: [D] loads from a uri, [r] from media metadata (null if it has none), [x] decodes bytes. */
interface BitmapLoader {
    fun D(uri: Uri): ListenableFuture<*>

    fun r(request: MediaMetadata): ListenableFuture<*>?

    fun x(bArr: ByteArray): ListenableFuture<*>
}
