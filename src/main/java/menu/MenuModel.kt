package menu

import androidx.appcompat.view.menu.MenuBuilder

/** appcompat's menu. */
typealias MenuModel = MenuBuilder
