/*
 * Declares index lookup over a track's event times, plus the cues laid out at a given time.
 */
package captions

/** A subtitle track: its sorted event times and the cues shown at a time. */
interface CueTrack {
    fun findFloorIndex(time: Long): Int

    fun getTimestamp(i: Int): Long

    fun size(): Int

    fun layoutTextItems(time: Long): List<*>
}
