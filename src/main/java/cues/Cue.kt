package cues

import android.graphics.Bitmap
import android.text.Layout

/** A cue, made from these values. */
class Cue(
    text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?, bitmap: Bitmap?,
    line: Float, lineType: Int, lineAnchor: Int, position: Float, positionAnchor: Int, textSizeType: Int,
    textSize: Float, size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int,
    verticalType: Int, shearDegrees: Float, zIndex: Int,
)
