/*
 * Kotlin extension properties that read menu internals of ActionMenuView and Toolbar through
 * MenuViewFields, plus a menu host object that reports that no provider handled an item.
 */
package app.plugin

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.MenuViewFields
import androidx.appcompat.widget.Toolbar

/** The menu view's item-click listener. */
internal val ActionMenuView.H: Any?
    get() = MenuViewFields.itemClickListener(this)

/** The menu view's menu callback. */
internal val ActionMenuView.C: l.MenuBuilderCallback?
    get() = MenuViewFields.menuBuilderCallback(this) as l.MenuBuilderCallback?

/** The toolbar's item-click listener. */
internal val Toolbar.P: Any?
    get() = MenuViewFields.itemClickListener(this)

/** The toolbar's menu host. */
internal val Toolbar.N: ToolbarMenuHost
    get() = ToolbarMenuHost

/**
 * The menu host of appcompat 1.3.1's Toolbar, which takes no menu providers: [a] tells that none
 * handled a menu item.
 */
internal object ToolbarMenuHost {
    /**
     * Always false, since this host has no providers to claim a menu item.
     */
    fun a(): Boolean = false
}
