/*
 * A lazy factory: each invoke builds and returns a new EventSender.
 */
package db

import android.content.Context
import events.EventSender

/**
 * Makes the analytics sender for [context].
 */
class SenderInitializer(context: Context, kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return EventSender()
    }
}
