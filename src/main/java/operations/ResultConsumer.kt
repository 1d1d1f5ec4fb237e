package operations

import storage.FileLocation

/** A location with whether the operation goes into its subdirectories. */
class ResultConsumer(@JvmField val location: FileLocation, @JvmField val recursive: Boolean)
