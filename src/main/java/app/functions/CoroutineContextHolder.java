package app.functions;

import kotlin.jvm.functions.Function2;

/**
 * A suspend block as the JVM sees it: (CoroutineScope, Continuation) -> result.
 */
public interface CoroutineContextHolder extends Function2<Object, Object, Object> {
}
