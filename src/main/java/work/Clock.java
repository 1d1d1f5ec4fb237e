package work;

import kotlin.coroutines.Continuation;

/**
 * The file store's suspend operations: each returns its kotlin.Result, or COROUTINE_SUSPENDED,
 * and is resumed through its own continuation.
 */
public interface Clock {
    Object close(Object first, Object second, Continuation continuation);

    Object compact(Object first, Object second, Continuation continuation);

    Object delete(Object first, Object second, Continuation continuation);

    Object evict(Object first, Continuation continuation);

    Object flush(Object first, Object second, Continuation continuation);

    Object list(Object first, Object second, Continuation continuation);

    Object mark(Object first, Continuation continuation);

    Object refresh(Object first, Object second, Continuation continuation);

    Object size(Object first, Object second, Continuation continuation);

    Object sync(Object first, Continuation continuation);

    Object transfer(Object first, Object second, Continuation continuation);

    Object trim(Object first, Object second, Continuation continuation);
}
