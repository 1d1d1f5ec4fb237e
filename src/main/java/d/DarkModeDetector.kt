/*
 * Masks the configuration's uiMode with UI_MODE_NIGHT_MASK and reports dark only when the result
 * is UI_MODE_NIGHT_YES, so an undefined night mode counts as light.
 */
package d

import android.content.res.Configuration
import android.content.res.Resources

/** The dark detector of a bar style: kind 0 takes the configuration's night mode. */
class DarkModeDetector(kind: Int) : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
