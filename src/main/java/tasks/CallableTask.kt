package tasks

/** A source that runs a callable and emits its result: ObservableCreate kind 1. */
typealias CallableTask = reactive.ObservableCreate
