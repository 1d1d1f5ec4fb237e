@file:JvmName("Tasks")

package reactive

/**
 * A source that runs the callable and emits its result.
 */
fun Task(callable: () -> Any?): ObservableCreate = ObservableCreate(callable)

/**
 * A source that hands each subscriber's emitter to onSubscribe.
 */
fun Task(onSubscribe: (Any?) -> Any?): ObservableCreate = ObservableCreate { emitter: SafeEmitter -> onSubscribe(emitter) }
