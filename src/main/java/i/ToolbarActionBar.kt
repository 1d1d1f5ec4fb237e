package i

import android.view.Window

/**
 * The action bar of a Toolbar: [b] is the window callback that its menu items go to.
 */
class ToolbarActionBar(@JvmField val b: Window.Callback)
