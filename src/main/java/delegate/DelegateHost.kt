/*
 * Lets night-mode code read the delegate's context without knowing its concrete type.
 */
package delegate

import android.content.Context

/** The activity's appcompat delegate, as its night-mode managers see it: [context] is its context. */
interface DelegateHost {
    val context: Context
}
