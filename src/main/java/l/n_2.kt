package l

import androidx.appcompat.view.menu.MenuBuilder

typealias n_2 = MenuBuilder
