package o1

import androidx.media3.container.ObuParser

/**
 * The AV1 sequence header parsed from a sequence-header unit; [p] is thrown where the unit uses
 * what media3's ObuParser does not parse.
 */
class r_2(entry: q_2) {
    @JvmField
    val header: ObuParser.SequenceHeader = ObuParser.SequenceHeader.parse(entry.obu) ?: throw p()
}
