/*
 * Builds an immutable, insertion-ordered map from a flat key/value array and exposes it through
 * AbstractMap. The factory f copies pairs into a LinkedHashMap, notes only the first repeated key,
 * then either throws or records it on the builder. entries wraps the map read-only, so changes
 * through the view throw.
 */
package p7

import app.core.MultiHolder
import java.util.Collections

/**
 * An immutable map of the entries given, in the order their keys first came.
 */
class b2_2 private constructor(private val map: Map<Any?, Any?>) : ImmutableMap() {

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = Collections.unmodifiableMap(map).entries

    companion object {
        /**
         * The map of the first [size] key/value pairs of [alternatingKeysAndValues]. A key that
         * comes again keeps its first place and takes the later value; the first such duplicate is
         * thrown when there is no [builder], else kept in the builder's extra.
         */
        @JvmStatic
        fun f(size: Int, alternatingKeysAndValues: Array<Any?>?, builder: MultiHolder?): b2_2 {
            val map = LinkedHashMap<Any?, Any?>()
            var duplicate: DuplicateKey? = null
            for (i in 0 until size) {
                // The array must hold at least 2*size elements; a null array with size 0 passes
                // because the loop never runs.
                val key = alternatingKeysAndValues!![i * 2]
                val value = alternatingKeysAndValues[i * 2 + 1]
                // Checked before the put, so map[key] is still the earlier value; e.g. keys a, b,
                // a with values 1, 2, 3 record a=1 and a=3.
                if (duplicate == null && map.containsKey(key)) {
                    duplicate = DuplicateKey(key, map[key], value)
                }
                map[key] = value
            }
            if (duplicate != null) {
                if (builder == null) {
                    throw duplicate.a()
                }
                builder.extra = duplicate
            }
            return b2_2(map)
        }
    }
}
