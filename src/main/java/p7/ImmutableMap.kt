package p7

import java.util.AbstractMap

/**
 * An immutable map: every change throws UnsupportedOperationException.
 */
abstract class ImmutableMap : AbstractMap<Any?, Any?>()
