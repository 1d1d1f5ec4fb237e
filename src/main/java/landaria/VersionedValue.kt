package landaria

/** A data store's data in memory: the value, its hash and the version it was written as. */
class VersionedValue(
    @JvmField val hash: Int,
    @JvmField val version: Int,
    @JvmField val value: Any?,
)
