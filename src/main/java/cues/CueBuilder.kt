/*
 * Collects a cue's layout values in mutable fields and copies them all into media3's Cue.Builder
 * when build() runs, so any field never set reaches the cue as unset.
 */
package cues

import androidx.media3.common.text.Cue

/** The values of a text cue as they are laid out; build gives media3's cue. */
class CueBuilder {
    val text: CharSequence? = null
    /**
     * -3.4028235E38f equals -Float.MAX_VALUE, media3's Cue.DIMEN_UNSET; the Int.MIN_VALUE fields
     * match Cue.TYPE_UNSET.
     */
    var line: Float = -3.4028235E38f
    var lineType: Int = Int.MIN_VALUE
    var lineAnchor: Int = Int.MIN_VALUE
    var position: Float = -3.4028235E38f
    var size: Float = -3.4028235E38f
    var textSize: Float = -3.4028235E38f
    var textSizeType: Int = Int.MIN_VALUE
    var verticalType: Int = Int.MIN_VALUE

    fun build(): Cue {
        val builder = Cue.Builder()
        text?.let { builder.setText(it) }
        return builder.setLine(line, lineType).setLineAnchor(lineAnchor).setPosition(position).setSize(size)
            .setTextSize(textSize, textSizeType).setVerticalType(verticalType).build()
    }
}
