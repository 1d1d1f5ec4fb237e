package l

import android.view.MenuItem

/**
 * A menu's callback: [g] is told of a selected item, [l] of a change of the menu's mode.
 */
interface l_2 {
    fun g(menu: n_2?, item: MenuItem?): Boolean

    fun l(menu: n_2?)
}
