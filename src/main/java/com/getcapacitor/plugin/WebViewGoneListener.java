/*
 * Handles a lost WebView render process for a host that must be a BridgeActivity. It records a
 * pending flag, whether the process crashed, and whether the host was at least STARTED. commit
 * writes these synchronously, so the flags are on disk before any restart. A visible host is
 * restarted at once. Otherwise a WebViewLifecycleObserver is given this listener and the lifecycle
 * so that it can act later.
 */
package com.getcapacitor.plugin;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;

import com.getcapacitor.BridgeActivity;
import com.getcapacitor.WebViewListener;

import tech.elvedor.mybaby.WebViewGonePlugin;
import tech.elvedor.mybaby.WebViewLifecycleObserver;

/**
 * The bridge WebView listener that WebViewGonePlugin.listen adds: a lost render process is recorded
 * in the plugin's preferences and the host is restarted, at once while it is visible, otherwise
 * when it next starts.
 */
public final class WebViewGoneListener extends WebViewListener {
    public final int kind;
    public final Object host;

    public WebViewGoneListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        // A host of any other type throws ClassCastException here.
        BridgeActivity activity = (BridgeActivity) host;
        Lifecycle lifecycle = activity.getLifecycle();
        boolean visible = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        WebViewGonePlugin.getPrefs(activity).edit()
                .putBoolean("pending", true)
                .putBoolean("didCrash", detail.didCrash())
                .putBoolean("visible", visible)
                .commit();
        if (visible) {
            WebViewGonePlugin.restartHost(activity);
        } else {
            lifecycle.addObserver(new WebViewLifecycleObserver(this, lifecycle));
        }
        return true;
    }
}
