package landaria

import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.o_2

// Erhoeht die Version, schreibt den Wert und aktualisiert auf Wunsch den Cache.
class IncrementAndNotifyLambda(
    val counter: o_2,
    val owner: RetryOwner,
    val key: Any?,
    val notify: Boolean,
) : suspend (ValueWriter) -> Unit {
    override suspend fun invoke(writer: ValueWriter) {
        val state = owner.versionState()
        // The version rises before the write; if write throws, that number stays used and the
        // cache is not updated.
        val incrementAndGet = (state.versionHolder.value as AtomicInteger).incrementAndGet()
        counter.h = incrementAndGet
        writer.write(key)
        if (notify) {
            // A null key is cached with hash 0.
            owner.cache.update(VersionedValue(key?.hashCode() ?: 0, counter.h, key))
        }
    }
}
