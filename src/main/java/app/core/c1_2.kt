package app.core

/**
 * The bridge's web message listener: [i] is the message handler that it hands messages to.
 */
class c1_2(@JvmField val i: Any?)
