/*
 * Lets Java code implement a Flow catch block as one three-argument method that Kotlin can call as
 * a Function3.
 */
package app.functions;

import kotlin.jvm.functions.Function3;

/**
 * A suspend block of a Flow's catch as the JVM sees it: (FlowCollector, Throwable, Continuation) -> result.
 */
public interface SuspendErrorHandler extends Function3<Object, Object, Object, Object> {
    Object handle(Object collector, Object error, Object continuation);

    @Override
    default Object invoke(Object collector, Object error, Object continuation) {
        // Kotlin calls invoke, so every call reaches handle with its arguments in the same order.
        return handle(collector, error, continuation);
    }
}
