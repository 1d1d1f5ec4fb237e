package f4

import android.content.Context
import android.content.pm.PackageManager

object a_2 {
    /**
     * Whether the package is installed.
     */
    @JvmStatic
    fun n(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
