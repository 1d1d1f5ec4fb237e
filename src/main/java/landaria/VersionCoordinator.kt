/*
 * The version counter is created lazily, starting at 0, on first access.
 */
package landaria

import java.util.concurrent.atomic.AtomicInteger

/** Keeps a data store's data version, which each write raises. */
class VersionCoordinator {
    val versionHolder: Lazy<AtomicInteger> = lazy { AtomicInteger(0) }
}
