/*
 * Suspending writer callback: it increments the owner's shared AtomicInteger version, keeps the
 * new number in counter, writes key, and, when notify is set, pushes a VersionedValue into the
 * owner's cache.
 */
package landaria

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

// Erhoeht die Version, schreibt den Wert und aktualisiert auf Wunsch den Cache.
class IncrementAndNotifyLambda(
    val counter: Ref.IntRef,
    val owner: RetryOwner,
    val key: Any?,
    val notify: Boolean,
) : suspend (ValueWriter) -> Unit {
    override suspend fun invoke(writer: ValueWriter) {
        val state = owner.versionState()
        val incrementAndGet = (state.versionHolder.value as AtomicInteger).incrementAndGet()
        counter.element = incrementAndGet
        writer.write(key)
        if (notify) {
            // A null key uses hash 0; counter.element holds the value incremented just above.
            owner.cache.update(VersionedValue(key?.hashCode() ?: 0, counter.element, key))
        }
    }
}
