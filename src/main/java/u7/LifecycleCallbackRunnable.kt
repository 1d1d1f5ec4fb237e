/*
 * Only kind 5 does anything; other kinds return at once. With kind 5 and a non-empty registry, the
 * callback's b gets the bundle stored under ConnectionlessLifecycleHelper in the registry's extra,
 * or null when there is no extra or no such entry. An empty registry skips b.
 */
package u7

import android.os.Bundle
import app.core.MultiHolder

/**
 * Work posted to a thread, chosen by [kind]. Kind 5 hands a lifecycle callback that was added to a
 * callback registry after the registry was created the state that the registry was created with.
 */
class LifecycleCallbackRunnable(private val kind: Int, private val first: Any?, private val second: Any?, flag: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val registry = first as MultiHolder
                val callback = second as c6.ConnectionlessLifecycleHelper
                if (registry.size > 0) {
                    callback.b((registry.extra as Bundle?)?.getBundle("ConnectionlessLifecycleHelper"))
                }
            }
        }
    }
}
