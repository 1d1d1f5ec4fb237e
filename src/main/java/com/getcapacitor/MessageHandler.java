/*
 * Carries plugin calls from JavaScript to native code and results back. The constructor registers
 * the handler on the WebView under INTERFACE_NAME. postMessage parses each message, builds a
 * PluginCall that holds this handler and the parsed ids, and passes it to the Bridge, which
 * dispatches by plugin id and method name. sendResponseMessage turns a result object into a script
 * that the Bridge evaluates in the page.
 */
package com.getcapacitor;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.apache.cordova.PluginManager;
import org.json.JSONObject;

/**
 * The WebView's JavaScript interface: the web layer posts each plugin call to it as a JSON message
 * (callbackId, pluginId, methodName, options), and each result goes back as JavaScript.
 */
public class MessageHandler {
    public static final String INTERFACE_NAME = "androidBridge";
    private final Bridge bridge;
    /** Runs the calls that the web layer makes to Cordova plugins. */
    public PluginManager cordovaPluginManager;
    /** The proxy through which the last message that a web message listener passed on is answered. */
    public h4.JavaScriptReplyProxyImpl javaScriptReplyProxy;

    public MessageHandler(Bridge bridge, WebView webView) {
        this.bridge = bridge;
        // Registration happens during construction, so the handler is reachable from JavaScript as
        // soon as it is built.
        webView.addJavascriptInterface(this, INTERFACE_NAME);
    }

    @JavascriptInterface
    @SuppressWarnings("unused")
    public void postMessage(String jsonStr) {
        try {
            JSObject message = new JSObject(jsonStr);
            // The one-argument getString is JSONObject's and throws when a key is missing, so a
            // message without any of these ids is logged and dropped.
            String callbackId = message.getString("callbackId");
            String pluginId = message.getString("pluginId");
            String methodName = message.getString("methodName");
            JSONObject options = message.optJSONObject("options");
            // Options that are missing or not an object become an empty JSObject, so the call
            // always carries a non-null data object.
            JSObject data = options == null ? new JSObject() : JSObject.fromJSONObject(options);
            bridge.callPluginMethod(pluginId, methodName, new PluginCall(this, pluginId, callbackId, methodName, data));
        } catch (Exception e) {
            Log.e("Capacitor", "Post message error", e);
        }
    }

    public void sendResponseMessage(PluginCall call, JSObject message) {
        // The call argument is not read here; the message's JSON text is spliced directly into the
        // script as an object literal.
        bridge.eval("window.Capacitor.fromNative(" + message + ")", null);
    }
}
