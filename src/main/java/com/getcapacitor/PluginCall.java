/*
 * Wraps one web-layer invocation: its ids, method name and JSON options. Typed getters read the
 * options and fall back to a default when a key is missing or holds another type. resolve and
 * reject both start from the same header of callbackId, pluginId and methodName. They add success
 * plus data or error, then pass the message with this call to the message handler. The keepAlive
 * flag is only stored here; in the shown code, Plugin.addListener sets it for listener calls.
 */
package com.getcapacitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One call from the web layer: its options, and the way its result goes back.
 */
public class PluginCall {
    private final MessageHandler msgHandler;
    private final String pluginId;
    private final String callbackId;
    private final String methodName;
    private final JSObject data;
    private boolean keepAlive;

    public PluginCall(MessageHandler msgHandler, String pluginId, String callbackId, String methodName, JSObject data) {
        this.msgHandler = msgHandler;
        this.pluginId = pluginId;
        this.callbackId = callbackId;
        this.methodName = methodName;
        this.data = data;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getMethodName() {
        return methodName;
    }

    public JSObject getData() {
        return data;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    /**
     * A kept-alive call is saved by the bridge and may resolve many times, as listener calls do.
     */
    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public String getString(String name) {
        return getString(name, null);
    }

    public String getString(String name, String defaultValue) {
        Object value = data.opt(name);
        // A number or any other non-string value gives the default, not its text form.
        return value instanceof String ? (String) value : defaultValue;
    }

    public Integer getInt(String name, Integer defaultValue) {
        Object value = data.opt(name);
        // Only a boxed Integer counts, so a value stored as a Long or a Double gives the default,
        // even when it is whole.
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public Double getDouble(String name, Double defaultValue) {
        Object value = data.opt(name);
        // Any Number is widened, so an Integer 3 yields 3.0.
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public Boolean getBoolean(String name, Boolean defaultValue) {
        Object value = data.opt(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public JSObject getObject(String name, JSObject defaultValue) {
        Object value = data.opt(name);
        try {
            // A JSONObject is converted through fromJSONObject; a conversion failure gives the
            // default.
            return value instanceof JSONObject ? JSObject.fromJSONObject((JSONObject) value) : defaultValue;
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public JSArray getArray(String name) {
        Object value = data.opt(name);
        try {
            // The array is rebuilt by reparsing its JSON text. A missing or non-array value, or a
            // parse failure, gives null.
            return value instanceof JSONArray ? new JSArray(value.toString()) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    public void resolve() {
        resolve(new JSObject());
    }

    public void resolve(JSObject result) {
        // A null result is sent as an empty object, so a success message always carries data.
        JSObject message = header().put("success", true).put("data", result == null ? new JSObject() : result);
        msgHandler.sendResponseMessage(this, message);
    }

    public void reject(String message) {
        reject(message, null, null, null);
    }

    public void reject(String message, String code) {
        reject(message, code, null, null);
    }

    /**
     * The error carries message, and code and data where given; an exception is only logged.
     */
    public void reject(String message, String code, Exception exception, JSObject data) {
        if (exception != null) {
            android.util.Log.e("Capacitor", message, exception);
        }
        JSObject error = new JSObject().put("message", message);
        // The code and data keys are left out when null, rather than sent as null.
        if (code != null) error.put("code", code);
        if (data != null) error.put("data", data);
        msgHandler.sendResponseMessage(this, header().put("success", false).put("error", error));
    }

    private JSObject header() {
        return new JSObject().put("callbackId", callbackId).put("pluginId", pluginId).put("methodName", methodName);
    }
}
