/*
 * Re-exports Kotlin's suspension marker so Java code can test results against it.
 */
package app.intrinsics;

/**
 * Kotlin's coroutine markers.
 */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
}
