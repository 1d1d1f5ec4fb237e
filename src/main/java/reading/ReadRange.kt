package reading

/** The part of a file to read: from the offset, at most length bytes. */
class ReadRange(@JvmField val offset: Int, @JvmField val length: Int)
