/*
 * On call, casts the boundary object to the reply-proxy boundary interface and wraps it in a new
 * JavaScriptReplyProxyImpl.
 */
package h4

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import java.util.concurrent.Callable

/**
 * Makes the support library's peer of a WebView reply proxy.
 */
class JsReplyProxyFactory(kind: Int, private val boundary: IsomorphicObjectBoundaryInterface) : Callable<Any> {
    /**
     * The cast throws ClassCastException when the boundary object does not implement
     * JsReplyProxyBoundaryInterface.
     */
    override fun call(): Any = JavaScriptReplyProxyImpl(boundary as JsReplyProxyBoundaryInterface)
}
