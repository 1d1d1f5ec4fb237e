/*
 * An alias that gives appcompat's MenuItemWrapperICS the name its callers use.
 */
package menu

import androidx.appcompat.view.menu.MenuItemWrapperICS

typealias MenuItemWrapper = MenuItemWrapperICS
