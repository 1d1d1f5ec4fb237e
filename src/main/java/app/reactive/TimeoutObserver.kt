package app.reactive

/** The timeout observer: SwitchObserver's kind 1, whose pending timeout task is its other. */
typealias TimeoutObserver = reactive.SwitchObserver
