/*
 * Java access to Kotlin's Result: throwOnFailure rethrows a failed result's exception, and failure
 * wraps an exception as a failed result.
 */
package app.result;

import kotlin.ResultKt;

/**
 * Kotlin's Result helpers.
 */
public final class ResultUtils {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
