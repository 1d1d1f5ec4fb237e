/*
 * EMPTY is media3's shared empty cue group, timed at zero.
 */
package text

import androidx.media3.common.text.CueGroup

/** media3's cue groups. */
object CueSet {
    @JvmField val EMPTY: CueGroup = CueGroup.EMPTY_TIME_ZERO
}
