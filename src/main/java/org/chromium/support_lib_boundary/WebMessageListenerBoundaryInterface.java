/*
 * A callback that receives a message, the source origin, a main-frame flag and a reply proxy; the
 * message and the reply proxy arrive as InvocationHandlers.
 */
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

/**
 * A listener for the messages that a page posts to a named JavaScript object.
 */
public interface WebMessageListenerBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame,
            InvocationHandler replyProxy);

    String[] getSupportedFeatures();
}
