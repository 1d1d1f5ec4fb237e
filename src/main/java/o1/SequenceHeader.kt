/*
 * Parsing happens once, in the constructor. A null from ObuParser becomes an exception, so a
 * constructed header is never null.
 */
package o1

import androidx.media3.container.ObuParser

/**
 * The AV1 sequence header parsed from a sequence-header unit; [NotYetImplementedException] is thrown where the unit uses
 * what media3's ObuParser does not parse.
 */
class SequenceHeader(entry: Obu) {
    @JvmField
    val header: ObuParser.SequenceHeader = ObuParser.SequenceHeader.parse(entry.obu) ?: throw NotYetImplementedException()
}
