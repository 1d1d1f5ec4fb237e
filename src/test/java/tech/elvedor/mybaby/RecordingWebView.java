/*
 * Records every script that the bridge evaluates in a WebView, then lets Robolectric's shadow
 * handle it as usual.
 */
package tech.elvedor.mybaby;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The WebView's part: keeps every script that the bridge hands it, in order. */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    /**
     * The list is static, so it spans every WebView and test; CopyOnWriteArrayList lets a test
     * iterate a snapshot while scripts may still be added.
     */
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }
}
