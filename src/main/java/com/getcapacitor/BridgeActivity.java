/*
 * Collects plugin classes until onCreate, where the list is handed to a new Bridge that registers
 * them once. A class added through registerPlugin after onCreate only joins the list, and the
 * existing bridge never sees it. getBridge returns null before onCreate. onDestroy finishes the
 * activity's own teardown before it tells the bridge.
 */
package com.getcapacitor;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity: plugins registered before onCreate are handed to the Bridge it builds there,
 * and its WebView becomes the content.
 */
public class BridgeActivity extends AppCompatActivity {
    protected Bridge bridge;
    protected final List<Class<? extends Plugin>> initialPlugins = new ArrayList<>();

    public void registerPlugin(Class<? extends Plugin> plugin) {
        initialPlugins.add(plugin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bridge = new Bridge(this, initialPlugins);
        setContentView(bridge.getWebView());
    }

    public Bridge getBridge() {
        return bridge;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bridge.onDestroy();
    }
}
