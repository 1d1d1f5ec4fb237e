/*
 * A single-method callback that receives an updater request's fields as a name-to-value map.
 */
package ee.forgr.capacitor_updater;

import java.util.Map;

/**
 * Receives the result of an updater request, as a map of its fields.
 */
public interface RequestCallback {
    void c(Map<String, Object> result);
}
