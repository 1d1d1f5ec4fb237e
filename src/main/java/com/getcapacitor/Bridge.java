/*
 * Creates the WebView with JavaScript and DOM storage turned on, attaches a MessageHandler to it,
 * and then registers the startup plugins in list order. A plugin call arrives by plugin id and
 * runs on a dedicated HandlerThread as a DeferredTask of kind 0. If that task keeps the call
 * alive, it saves the call here so that later results can find it by callback id. Scripts are
 * posted to the WebView's own thread. onDestroy tells each plugin instance first, then lets the
 * plugin thread drain before it stops.
 */
package com.getcapacitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Joins the web layer to the native plugins: it owns the WebView and its JavaScript interface,
 * the registered plugins, the calls kept alive, and hands results back to the WebView.
 */
public class Bridge {
    private final AppCompatActivity context;
    private final WebView webView;
    private final HandlerThread handlerThread = new HandlerThread("CapacitorPlugins");
    private final Handler taskHandler;
    /**
     * Keyed by plugin id. LinkedHashMap keeps registration order, which onDestroy follows, and a
     * second registration under the same id replaces the earlier handle.
     */
    private final Map<String, PluginHandle> plugins = new LinkedHashMap<>();
    /**
     * Every access below locks on this map itself, so saves from the plugin thread and lookups
     * from other code do not interleave.
     */
    private final Map<String, PluginCall> savedCalls = new HashMap<>();
    private final List<WebViewListener> webViewListeners = new ArrayList<>();
    // The ids of the saved calls that wait for a permission or activity result, per plugin id, in
    // arrival order.
    final Map<String, LinkedList<String>> pluginCallIds = new HashMap<>();

    @SuppressLint("SetJavaScriptEnabled")
    public Bridge(AppCompatActivity context, List<Class<? extends Plugin>> initialPlugins) {
        this.context = context;
        // The thread must be started before its looper is read, because getLooper returns null for
        // a thread that is not running.
        handlerThread.start();
        taskHandler = new Handler(handlerThread.getLooper());
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // Every listener is told; the process counts as handled when any of them handled it.
                boolean handled = false;
                // Looping over a copy lets a listener add others during the callback without a
                // ConcurrentModificationException.
                for (WebViewListener listener : new ArrayList<>(webViewListeners)) {
                    // The listener is called before the OR, so every listener still runs after an
                    // earlier one has returned true.
                    handled = listener.onRenderProcessGone(view, detail) || handled;
                }
                return handled;
            }
        });
        new MessageHandler(this, webView);
        // Runs after the WebView and the task handler exist, so a plugin's load can already use
        // both.
        for (Class<? extends Plugin> pluginClass : initialPlugins) registerPlugin(pluginClass);
    }

    public Context getContext() {
        return context;
    }

    public AppCompatActivity getActivity() {
        return context;
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * Serves the web layer from the app's assets under the given path.
     */
    public void setServerAssetPath(String path) {
        webView.loadUrl("file:///android_asset/" + path + "/index.html");
    }

    /**
     * Serves the web layer from the given directory of the device's storage.
     */
    public void setServerBasePath(String path) {
        // Uri.fromFile turns the directory plus index.html into a file URI.
        webView.loadUrl(Uri.fromFile(new File(path, "index.html")).toString());
    }

    /**
     * Registers the plugin under its @CapacitorPlugin name and loads it.
     */
    public void registerPlugin(Class<? extends Plugin> pluginClass) {
        PluginHandle handle = new PluginHandle(this, pluginClass);
        // The handle is stored before load, so a plugin whose load fails stays registered under
        // its id, and the failure is only logged.
        plugins.put(handle.getId(), handle);
        try {
            handle.load();
        } catch (PluginLoadException e) {
            Log.e("Capacitor", "Unable to load plugin " + handle.getId(), e);
        }
    }

    public PluginHandle getPlugin(String pluginId) {
        // Null for an id that was never registered.
        return plugins.get(pluginId);
    }

    /**
     * Runs the plugin method off the UI thread. A call that the method keeps alive is saved under
     * its callback id so that later results find it.
     */
    public void callPluginMethod(String pluginId, String methodName, PluginCall call) {
        PluginHandle handle = plugins.get(pluginId);
        // An unknown id is rejected at once on the calling thread with code UNIMPLEMENTED, and
        // nothing is queued.
        if (handle == null) {
            call.reject("\"" + pluginId + "\" plugin is not implemented on android", "UNIMPLEMENTED");
            return;
        }
        taskHandler.post(new DeferredTask(this, handle, methodName, call, 0));
    }

    public void saveCall(PluginCall call) {
        synchronized (savedCalls) {
            // A second save with the same callback id replaces the earlier call.
            savedCalls.put(call.getCallbackId(), call);
        }
    }

    public PluginCall getSavedCall(String callbackId) {
        synchronized (savedCalls) {
            // Null when the id was never saved or has been released.
            return savedCalls.get(callbackId);
        }
    }

    public void releaseCall(PluginCall call) {
        synchronized (savedCalls) {
            savedCalls.remove(call.getCallbackId());
        }
    }

    /**
     * Evaluates the script in the WebView on the UI thread.
     */
    public void eval(String js, ValueCallback<String> callback) {
        webView.post(() -> webView.evaluateJavascript(js, callback));
    }

    public void addWebViewListener(WebViewListener listener) {
        // Listeners are kept in add order and never removed here, so one added twice is called
        // twice.
        webViewListeners.add(listener);
    }

    public void onDestroy() {
        for (PluginHandle handle : plugins.values()) {
            // Handles without an instance are skipped.
            if (handle.getInstance() != null) handle.getInstance().handleOnDestroy();
        }
        // quitSafely lets messages that are already due run and then stops the looper, so plugin
        // tasks posted after this are dropped.
        handlerThread.quitSafely();
    }
}
