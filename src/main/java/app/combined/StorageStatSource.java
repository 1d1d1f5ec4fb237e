/*
 * Callback form of a suspend stat call for Java callers, taking the path and the caller's
 * continuation.
 */
package app.combined;

import kotlin.coroutines.Continuation;

/**
 * A suspend stat of a path: its kotlin.Result, or COROUTINE_SUSPENDED, resumed through its own
 * continuation.
 */
public interface StorageStatSource {
    Object stat(Object path, Continuation continuation);
}
