package app.receivers

import android.content.ComponentName
import android.content.Intent

/** Typed reads of a broadcast's extras (API 33 and up). */
object IntentExtras {
    /** The component that the user chose in the share sheet. */
    @JvmStatic
    fun componentExtra(intent: Intent): Any? =
        intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java)
}
