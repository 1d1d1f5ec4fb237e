package menu

import androidx.appcompat.view.menu.MenuBuilder

/** appcompat's menu callback. */
typealias MenuCallback = MenuBuilder.Callback
