package operations

import storage.FileLocation

/** A location with whether the operation goes into its subdirectories. */
class ResultConsumer(location: FileLocation, recursive: Boolean)
