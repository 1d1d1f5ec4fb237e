package functions

/** A suspend block as the JVM sees it: (CoroutineScope, Continuation) -> result. */
typealias CoroutineContextHolder = app.functions.CoroutineContextHolder
