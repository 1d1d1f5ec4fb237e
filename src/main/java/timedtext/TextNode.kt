/*
 * Nodes add their event times to a sorted set. For one time, they add images to a list, and text
 * and styles to cue builders held in a TreeMap; each call takes the region id to use.
 */
package timedtext

import android.util.Pair
import cues.CueBuilder
import java.util.TreeMap
import java.util.TreeSet

/** A node of a timed-text document, from which the cues at a time are laid out. */
interface TextNode {
    val regionId: String?

    fun collectEventTimes(times: TreeSet<Long>, descendant: Boolean)

    fun collectImages(time: Long, regionId: String?, images: ArrayList<Pair<*, *>>)

    fun collectText(time: Long, descendant: Boolean, regionId: String?, output: TreeMap<Any, CueBuilder>)

    fun applyStyles(time: Long, styles: Map<*, *>, regions: HashMap<*, *>, regionId: String?, output: TreeMap<Any, CueBuilder>)
}
