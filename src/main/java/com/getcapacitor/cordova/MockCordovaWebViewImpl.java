package com.getcapacitor.cordova;

import android.webkit.WebView;

/**
 * The Cordova web view that Capacitor hands to Cordova plugins: h is the bridge's WebView.
 */
public class MockCordovaWebViewImpl {
    public WebView h;
}
