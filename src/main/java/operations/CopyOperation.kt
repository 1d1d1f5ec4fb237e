package operations

import storage.FileLocation

/** A copy or move from one location to another. */
class CopyOperation(source: FileLocation, destination: FileLocation)
