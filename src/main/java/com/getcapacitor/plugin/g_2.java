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
 * in the plugin's preferences and the host b is restarted, at once while it is visible, otherwise
 * when it next starts.
 */
public final class g_2 extends WebViewListener {
    public final int a;
    public final Object b;

    public g_2(int kind, Object host) {
        this.a = kind;
        this.b = host;
    }

    @Override
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        BridgeActivity activity = (BridgeActivity) b;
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
