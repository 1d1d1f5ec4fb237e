/*
 * Wraps one parsed ObuParser unit and copies its type into a field at construction.
 */
package o1

import androidx.media3.container.ObuParser

/**
 * An AV1 open bitstream unit, as media3's ObuParser splits it out; [a] is its type.
 */
class Obu(@JvmField val obu: ObuParser.Obu) {
    @JvmField
    val a: Int = obu.type
}
