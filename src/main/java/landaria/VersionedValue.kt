package landaria

/** A data store's data in memory: the value, its hash and the version it was written as. */
class VersionedValue(
    hash: Int,
    @JvmField val version: Int,
    @JvmField val value: Any?,
) : u0_2(version)
