package h4

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/**
 * The reply proxy of a message listener, over the WebView's [boundary].
 */
class JavaScriptReplyProxyImpl(boundary: JsReplyProxyBoundaryInterface)
