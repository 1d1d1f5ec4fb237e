/*
 * The payload and ports arrive as InvocationHandler proxies rather than as typed objects.
 */
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * A message that a page posted: its payload and the ports sent with it.
 */
public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler getMessagePayload();

    InvocationHandler[] getPorts();
}
