package futures

/** What a cancelled result holds in place of a value. */
object CancelMarker
