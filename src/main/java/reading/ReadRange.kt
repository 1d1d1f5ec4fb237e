package reading

/** The part of a file to read: from the offset, at most length bytes. */
class ReadRange(offset: Int, length: Int)
