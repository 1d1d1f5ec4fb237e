package app.combined

/** Relays an event to its owner's listeners. */
class ListenerRelay(@JvmField val owner: Any?)
