package bridge

import android.view.View
import android.view.Window
import d.k0_2

/**
 * The edge-to-edge part of CoroutineHelpers, under the name that MainActivity gives it, while
 * CoroutineHelpers is out of the build (it waits for GetRestoreCredential.f_2). The styles per API
 * level in d extend it.
 */
abstract class b_2 {
    open fun onWindow(window: Window) {}

    abstract fun applyWindowConfig(
        statusBarStyle: k0_2, navigationBarStyle: k0_2,
        window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean,
    )
}
