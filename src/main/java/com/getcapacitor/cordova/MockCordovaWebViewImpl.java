/*
 * Exposes a single public mutable WebView field, which stays null until assigned.
 */
package com.getcapacitor.cordova;

import android.webkit.WebView;

/**
 * The Cordova web view that Capacitor hands to Cordova plugins, over the bridge's WebView.
 */
public class MockCordovaWebViewImpl {
    public WebView webView;
}
