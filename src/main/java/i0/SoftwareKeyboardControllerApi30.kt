package i0

import android.view.View

/**
 * SoftwareKeyboardControllerCompat for Android 11 and up: [k] is the view whose window's insets
 * controller shows and hides the keyboard.
 */
class SoftwareKeyboardControllerApi30(kind: Int, @JvmField var k: View?)
