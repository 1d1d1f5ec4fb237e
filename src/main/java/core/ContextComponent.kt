package core

import android.content.Context

/**
 * A component built for [context].
 */
class ContextComponent(@JvmField val context: Context)
