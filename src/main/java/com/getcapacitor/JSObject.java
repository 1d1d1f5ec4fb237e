/*
 * Extends JSONObject with chainable puts and a string read that falls back to a default. Every
 * typed put boxes its value and goes through put(String, Object), so null handling and error
 * swallowing sit in one place.
 */
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose put methods chain and never throw; a null value is kept as JSON null.
 */
public class JSObject extends JSONObject {

    public JSObject() {
        super();
    }

    public JSObject(String json) throws JSONException {
        super(json);
    }

    /**
     * Copies by serializing and reparsing, so the result shares no nested objects with the source;
     * a null argument fails before any parsing.
     */
    public static JSObject fromJSONObject(JSONObject object) throws JSONException {
        return new JSObject(object.toString());
    }

    /**
     * A missing key, a JSON null or a number such as 5 all give defaultValue; no conversion to
     * text is tried.
     */
    public String getString(String key, String defaultValue) {
        Object value = opt(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Override
    public JSObject put(String key, boolean value) {
        // The cast to Object selects put(String, Object) instead of calling this overload again.
        return put(key, (Object) value);
    }

    @Override
    public JSObject put(String key, int value) {
        return put(key, (Object) value);
    }

    @Override
    public JSObject put(String key, long value) {
        return put(key, (Object) value);
    }

    @Override
    public JSObject put(String key, double value) {
        return put(key, (Object) value);
    }

    public JSObject put(String key, String value) {
        return put(key, (Object) value);
    }

    @Override
    public JSObject put(String key, Object value) {
        try {
            super.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
            // Only a non-finite number is refused; the key is then left out.
        }
        // Returns this even when the value was refused, so a chain of puts continues.
        return this;
    }
}
