package w5

import android.content.Intent
import android.view.KeyEvent

/**
 * The item-click listener of a Toolbar's menu view: [i] is the Toolbar.
 */
class i_2(@JvmField val i: Any?) {
    companion object {
        /** The key event that a media button broadcast carries. */
        @JvmStatic
        fun g(intent: Intent): KeyEvent? = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
    }
}
