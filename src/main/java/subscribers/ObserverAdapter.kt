package subscribers

import handlers.ObserverDefaults

/** An observer made of a value consumer, with the default handling for everything else. */
class ObserverAdapter<T>(private val defaults: ObserverDefaults, private val consumer: (T) -> Unit)
