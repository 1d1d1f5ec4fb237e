/*
 * Declares the two notifications that a menu sends to its callback; g returns a Boolean.
 */
package l

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

/**
 * A menu's callback: [g] is told of a selected item, [l] of a change of the menu's mode.
 */
interface MenuBuilderCallback {
    fun g(menu: MenuBuilder?, item: MenuItem?): Boolean

    fun l(menu: MenuBuilder?)
}
