/*
 * Turns the handle's map into two parallel lists in the map's iteration order, so the value at
 * each index belongs to the key at the same index. An empty map saves two empty lists.
 */
package saving

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import com.getcapacitor.MultiRoleHolder

/** Saves a state handle's values (config) as the lists "keys" and "values". */
class StateSaver(kind: Int, private val handle: MultiRoleHolder) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        val keys = ArrayList<Any?>()
        val values = ArrayList<Any?>()
        for ((key, value) in handle.config as Map<*, *>) {
            keys.add(key)
            values.add(value)
        }
        val bundle = Bundle()
        bundle.putSerializable("keys", keys)
        bundle.putSerializable("values", values)
        return bundle
    }
}
