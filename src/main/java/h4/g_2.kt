package h4

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface

/**
 * The reply proxy of a message listener, over the WebView's [boundary].
 */
class g_2(boundary: JsReplyProxyBoundaryInterface)
