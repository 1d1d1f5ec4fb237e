package landaria

/** A data store's open storage connection. */
interface j0_2 {
    fun close()
}
