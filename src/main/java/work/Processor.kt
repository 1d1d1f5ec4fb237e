package work

/** The session that a controller's request runs in: it processes the request or rejects it. */
interface Processor {
    val session: Any?

    fun process(token: Token): Any?

    fun reject(token: Token)
}
