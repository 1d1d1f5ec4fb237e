package core

import android.content.Context

/**
 * A component built for [context].
 */
class ContextComponent(context: Context)
