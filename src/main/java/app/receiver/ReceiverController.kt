/*
 * Manages an AppBroadcastReceiver for a subclass and caches menu item wrappers, both through the
 * two untyped fields receiver and target. Which types those fields hold depends on the constructor
 * used. registerReceiver always unregisters first, asks the subclass for its IntentFilter and
 * registers through the DelegateHost's context.
 */
package app.receiver

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem

import app.receivers.AppBroadcastReceiver

import delegate.DelegateHost

import maps.ItemCache

import menu.MenuItemWrapper

import menuitem.WrappableMenuItem

import player.StateEvent

public abstract class ReceiverController {
    /**
     * Holds a Context or String from the constructors; registerReceiver replaces it with an
     * AppBroadcastReceiver, which unregisterReceiver clears.
     */
    public var receiver: Any? = null
    /**
     * Holds a Bundle or DelegateHost from the constructors, or an ItemCache created by
     * wrapMenuItem.
     */
    public var target: Any? = null

    public constructor(data: Bundle, text: String?) {
        receiver = text
        target = data
    }

    public constructor(context: Context?) {
        receiver = context
    }

    public constructor(host: DelegateHost?) {
        target = host
    }

    public constructor()

    public fun unregisterReceiver() {
        val current = receiver as AppBroadcastReceiver?
        if (current != null) {
            // Unregistering a receiver the context does not know raises IllegalArgumentException,
            // which is swallowed so the field is still cleared.
            try {
                (target as DelegateHost).context.unregisterReceiver(current)
            } catch (ex: IllegalArgumentException) {
                // the receiver was not registered
            }
            receiver = null
        }
    }

    /**
     * Returns a cached wrapper for wrappable menu items; any other item is returned as is.
     */
    public fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item is WrappableMenuItem) {
            if (target == null) {
                // The cache is created on first use.
                target = ItemCache(0)
            }
            var wrapped = (target as ItemCache).get(item) as MenuItem?
            if (wrapped == null) {
                wrapped = MenuItemWrapper(receiver as Context?, item)
                (target as ItemCache).put(item, wrapped)
            }
            return wrapped
        }
        return item
    }

    public fun registerReceiver() {
        // Prevents a second registration of the same receiver when this is called repeatedly.
        unregisterReceiver()

        val intentFilter: IntentFilter = createIntentFilter()

        // A filter with no actions leaves the receiver unregistered.
        if (intentFilter.countActions() == 0) {
            return
        }
        if (receiver == null) {
            receiver = AppBroadcastReceiver(1, this)
        }

        (target as DelegateHost).context.registerReceiver(receiver as AppBroadcastReceiver, intentFilter)
    }

    public abstract fun createIntentFilter(): IntentFilter

    public abstract fun getPriority(): Int

    public abstract fun onChange()

    public abstract fun dispatchEvent(event: StateEvent)
}
