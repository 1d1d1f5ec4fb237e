/*
 * An alias for androidx's SimpleArrayMap with nullable keys and values.
 */
package maps

import androidx.collection.SimpleArrayMap

typealias ItemCache = SimpleArrayMap<Any?, Any?>
