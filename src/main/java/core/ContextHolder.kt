package core

import android.content.Context

/**
 * Holds the application [context] that a component is built with.
 */
open class ContextHolder(val context: Context)
