/*
 * Base class for WebView event hooks. The default onRenderProcessGone returns false, so a listener
 * that does not override it leaves the lost process unhandled.
 */
package com.getcapacitor;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

/**
 * Told of the bridge's WebView events; the bridge's WebViewClient hands them on.
 */
public abstract class WebViewListener {
    /**
     * Returns true when the listener has handled the lost render process.
     */
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        return false;
    }
}
