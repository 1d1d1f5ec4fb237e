/*
 * Extension members that reach FragmentManager, Fragment and Toolbar internals: fragment records
 * and lookups go through FragmentManagerFields, results go to onActivityResult, and the toolbar
 * menu members return fixed wrappers or constants.
 */
package app.push

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerFields
import androidx.fragment.app.LaunchedFragmentRecord
import menu.MenuCallback
import widget.OverflowPresenter

/** The fragments that started an IntentSender, first first. */
internal val FragmentManager.F: LaunchedFragments
    get() = LaunchedFragments(this)

/** The fragment manager's fragments. */
internal val FragmentManager.c: FragmentLookup
    get() = FragmentLookup(this)

/** Fragment.onActivityResult. */
@Suppress("DEPRECATION")
internal fun Fragment.o(requestCode: Int, resultCode: Int, data: Intent?) {
    // Passes the request code, result code and data to the fragment's deprecated handler
    // unchanged.
    onActivityResult(requestCode, resultCode, data)
}

/**
 * A new wrapper is made on every F read; it holds only the manager, so any instance behaves the
 * same.
 */
internal class LaunchedFragments(private val manager: FragmentManager) {
    fun pollFirst(): LaunchedFragmentRecord? {
        return FragmentManagerFields.pollLaunchedFragment(manager)
    }
}

internal class FragmentLookup(private val manager: FragmentManager) {
    fun k(who: String): Fragment? {
        // Finds a fragment by its who key; null when none matches.
        return FragmentManagerFields.findFragmentByWho(manager, who)
    }
}

/** The toolbar's menu view. */
internal val Toolbar.h_3: ToolbarMenuView
    get() = ToolbarMenuView(this)

/** The toolbar's menu host: appcompat 1.3.1's Toolbar takes no menu providers. */
internal val Toolbar.N: ToolbarMenuHost
    get() = ToolbarMenuHost

/** The toolbar's menu callback, which appcompat keeps private: none is known here. */
internal val Toolbar.V: MenuCallback?
    get() = null

internal class ToolbarMenuView(private val toolbar: Toolbar) {
    /**
     * A new presenter on each read; its lambda reads the toolbar's overflow state when called, not
     * when built.
     */
    val A: OverflowPresenter?
        get() = OverflowPresenter { toolbar.isOverflowMenuShowing }
}

internal object ToolbarMenuHost {
    val providers: List<Any?> = emptyList()
}
