/*
 * A single-method interface; the caller supplies a callable that can build the peer object.
 */
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

/**
 * An object of the WebView that keeps one peer object of the support library.
 */
public interface IsomorphicObjectBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationCallable);
}
