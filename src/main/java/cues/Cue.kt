package cues

import android.graphics.Bitmap
import android.text.Layout

/** A cue, as media3's builder makes it from these values. */
class Cue(
    text: CharSequence?, textAlignment: Layout.Alignment?, multiRowAlignment: Layout.Alignment?, bitmap: Bitmap?,
    line: Float, lineType: Int, lineAnchor: Int, position: Float, positionAnchor: Int, textSizeType: Int,
    textSize: Float, size: Float, bitmapHeight: Float, windowColorSet: Boolean, windowColor: Int,
    verticalType: Int, shearDegrees: Float, zIndex: Int,
) {
    @JvmField
    val cue: androidx.media3.common.text.Cue = androidx.media3.common.text.Cue.Builder().apply {
        if (text != null) setText(text)
        setTextAlignment(textAlignment)
        setMultiRowAlignment(multiRowAlignment)
        if (bitmap != null) setBitmap(bitmap)
        setLine(line, lineType)
        setLineAnchor(lineAnchor)
        setPosition(position)
        setPositionAnchor(positionAnchor)
        setTextSize(textSize, textSizeType)
        setSize(size)
        setBitmapHeight(bitmapHeight)
        if (windowColorSet) setWindowColor(windowColor)
        setVerticalType(verticalType)
        setShearDegrees(shearDegrees)
        setZIndex(zIndex)
    }.build()
}
