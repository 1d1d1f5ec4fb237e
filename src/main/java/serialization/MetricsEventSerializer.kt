/*
 * Builds one compact JSON string, with name and with the params map as a nested object.
 */
package serialization

import metrics.MetricsEvent
import org.json.JSONObject

object MetricsEventSerializer {
    /**
     * The event as JSON: its name and its parameters.
     */
    @JvmStatic
    fun serialize(event: MetricsEvent): String =
        JSONObject().put("name", event.name).put("params", JSONObject(event.params)).toString()
}
