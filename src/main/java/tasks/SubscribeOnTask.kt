package tasks

/** A subscribeOn step: ObservableChain kind 3, which subscribes its upstream on a scheduler. */
typealias SubscribeOnTask = reactive.ObservableChain
