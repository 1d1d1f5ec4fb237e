package timedtext

/** A timed-text region: where its cues sit and how large their text is. */
class Region(
    @JvmField val line: Float,
    @JvmField val lineType: Int,
    @JvmField val lineAnchor: Int,
    @JvmField val position: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val textSize: Float,
    @JvmField val textSizeType: Int,
    @JvmField val verticalType: Int,
)
