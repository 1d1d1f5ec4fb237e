package app.core

/**
 * The bridge's web message listener: [messageHandler] is the message handler that it hands messages to.
 */
class WebMessageListener(@JvmField val messageHandler: Any?)
