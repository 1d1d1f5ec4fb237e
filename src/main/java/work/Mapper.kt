package work

/** A controller's request that hands media items to the session's player. */
interface Mapper {
    fun insertAll(worker: Worker, token: Token, list: List<*>)
}
