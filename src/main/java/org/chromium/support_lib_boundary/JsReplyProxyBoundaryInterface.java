package org.chromium.support_lib_boundary;

/**
 * The proxy through which a message listener answers the page that posted to it.
 */
public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
