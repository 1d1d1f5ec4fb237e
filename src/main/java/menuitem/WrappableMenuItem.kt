/*
 * An alias for androidx core's SupportMenuItem interface, under the name its users give it.
 */
package menuitem

import androidx.core.internal.view.SupportMenuItem

typealias WrappableMenuItem = SupportMenuItem
