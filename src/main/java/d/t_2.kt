package d

import android.graphics.Color

/** The default navigation bar scrims: a for light bars, b for dark ones. */
object t_2 {
    val a: Int = Color.argb(0xe6, 0xff, 0xff, 0xff)
    val b: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
