/*
 * ARGB scrims: white at alpha 0xe6 for light bars, dark grey at alpha 0x80 for dark ones.
 */
package d

import android.graphics.Color

/** The default navigation bar scrims for light and for dark bars. */
object DefaultScrims {
    val light: Int = Color.argb(0xe6, 0xff, 0xff, 0xff)
    val dark: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
