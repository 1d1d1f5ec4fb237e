package operations

import storage.FileLocation

/** A copy or move from one location to another. */
class CopyOperation(@JvmField val source: FileLocation, @JvmField val destination: FileLocation)
